// Stand-in for the backend's controllers: the table from endpoint path to table and operation.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the backend's controllers: one line per endpoint path, naming the table and the
 * operation (list, page, get, add, upd, save, del, sort, set, one, merge, log, me, mine) or a
 * handler (@name) for endpoints that do more than store and list; plus the generic operations.
 * Options: id=body key of the row id, by=row field it matches, f=equal filters (key[:field]),
 * like=contains filters, make=0 (one: no record made on a read), date=fromKey,toKey:field, eq=field:constant, ren=bodyKey:field, only=fields a merge takes,
 * uses=table.field;… (delete answers code when a row refers to it), shape=list|content, new=field:value,… (set on a row added),
 * in=key:value:table (the table when the body's key has that value); set takes several tables (a,b).
 */
final class Routes {
    static final String TABLE = """
            apis/company/get/entlogin                 @login
            apis/company/get/entphonelogin            @login
            apis/company/get/verifycode               @sendCode
            apis/company/get/vcode                    @sendCode
            apis/company/post/entreg                  @register
            apis/company/put/entresetpwd              @resetPwd
            apis/company/get/checkQRcode              @qrCheck
            apis/company/get/checkQRcodeToken         @qrToken
            apis/company/get/loginout                 @logout
            apis/company/chosedep                     @chosedep
            apis/company/refresh/mobiletoken          me
            apis/company/put/checkcode                @checkCode
            apis/company/put/updatephone              @updatePhone
            apis/company/codeforphone                 @sendCode
            apis/company/verifyphonecode              @checkCode
            apis/company/put/updatecominfo            @updatePass
            apis/company/updatelogo                   me
            apis/company/getManageMsgSet              mine
            apis/company/updateManageMsgSet           me
            apis/company/get/sysauth2nd               @sysLevel
            apis/dept/post/deptall                    @deptall
            apis/dept/post/sort                       sort dept field=sort
            apis/dept/post/appdeptAdd                 @addStore
            apis/dept/deptupdate                      @updStore
            dp/depart/getdpdepinfo                    @storeInfo
            dp/depart/adddepinfo                      @updStore
            apis/dept/post/deptdetail                 @storeInfo
            apis/dish/info/getelecmenu                @elecMenu
            apis/dept/modifyelecmenu                  @saveElecMenu
            apis/dept/config/findbusiness             one config
            apis/dept/config/addbusiness              merge config
            apis/dept/post/clear                      @clearData
            apis/dept/post/clearlog                   page clearlog shape=list
            apis/company/post/manbanner               @banner
            apis/dept/post/getcateringtype            @catering
            apis/dept/post/dictlist                   @dictlist
            apis/dept/post/getareainfo                @seed key=areas
            apis/dept/post/citylist                   @cities
            apis/comment/dept/post/areacode           @seed key=areacodes
            apis/dept/post/dishtags                   @dishTags
            apis/dept/config/select                   one config
            apis/dept/config/getRedisDeptConfigInfo   one config
            apis/dept/config/update                   merge config
            apis/dept/config/updatewain               merge config only=open_invt_warning,invt_warning,invt_estimate_clear,invt_remind_way
            apis/dept/config/updateConfigSwitch       merge config
            apis/dept/config/updatescan               merge config
            apis/dept/config/updateMsgParam           merge config
            apis/dept/config/updateMemberConfig       merge config
            apis/dept/config/updateInvoiceInfo        merge config
            apis/dept/config/receiptsStyle            @seed key=receiptStyles
            apis/dept/config/listSettleTimeLogByDepId page settlelog shape=list
            apis/dept/config/checkOnCreditSwitch      @closeCredit
            apis/dish/info/under100                   @under100
            apis/comment/dept/post/find               one quality
            apis/comment/dept/post/save               merge quality ret=row
            apis/comment/dept/post/completeinfo       @completeInfo
            apis/comment/dept/post/otherdepts         @otherDepts
            apis/comment/dept/post/commit             @submitReview
            apis/dept/payset/wallet/allpaytype        @allPayType
            apis/dept/post/getpaytype                 @payTypes
            apis/dept/payset/post/update              merge config
            apis/dept/payset/post/getscan             @payList field=scan_pay_type
            apis/dept/payset/post/updatescan          merge config ren=pay_type:scan_pay_type
            apis/financial3/getDepBankInfo            one bank make=0
            apis/financial3/saveDepBankInfo           merge bank
            wfinacial/getCollecitonInfo               @collection
            wfinacial/updateCollecitonInfo            @saveCollection
            apis/dept/count/homedata                  @homeData
            apis/dept/count/todayHomeData             @report
            apis/dept/count/scanHomeData              @report kind=scan
            apis/dept/count/memberHomeData            @memberHome
            apis/shift/records                        list shift f=employee_id:hand_over_id date=begin_date,end_date:shift_time
            apis/shift/cashiers                       @cashiers
            apis/company/info/unReadMsgCount          @msgUnread
            apis/company/info/getUnReadMessages       @msgGroups
            apis/company/info/getMessageByFatherType  @msgFather
            apis/company/info/setReadByMsgTypeFather  set message field=read val=1 id=msg_type_father by=msg_type_father
            apis/company/info/setReadOne              set message field=read val=1
            apis/company/info/newbusiness             @msgCount
            apis/company/info/allbusiness             @msgPage kind=business
            apis/company/info/allpushmess             @msgPage kind=push
            apis/company/info/updateallpush           @msgReadAll
            apis/company/info/updatepush              set message field=read val=1
            apis/company/info/updatenews              @msgReadAll
            apis/company/info/warndish                @warnDish
            apis/company/info/getSystemInformDetail   @msgDetail
            apis/delivery/findcommentlist             @comments dly=1
            apis/company/post/findcommentlist         @comments
            apis/company/post/findreplyset            one config
            apis/company/post/replyset                merge config
            apis/company/post/replyuser               upd comment ren=reply_comment:dep_reply
            apis/company/post/delcomment              del comment
            apis/dish/type/alltype                    @groups
            apis/dish/type/sort                       sort dish_type field=sorting
            apis/dish/type/get/flist                  list dish_type eq=father_id:0 sort=sorting
            apis/dish/type/get/slist                  list dish_type f=param:father_id sort=sorting
            apis/dish/type/put/add                    @saveGroup
            apis/dish/type/put/modify                 @saveGroup
            apis/dish/type/del/typeinfo               del dish_type id=param uses=dish.dish_second_type;dish.dish_first_type;dish_type.father_id
            apis/dish/type/typebyname                 @typeByName
            apis/dish/info/list                       @dishList
            apis/dish/info/get/dishdetail             get dish id=param
            apis/dish/info/put/add                    @saveDish
            apis/dish/info/put/modify                 @saveDish
            apis/dish/info/del/soldouts               set dish field=curr_sts val=1 id=list
            apis/dish/info/put/resold                 set dish field=curr_sts val=0 id=list
            apis/dish/info/del/bydishids              del dish id=list uses=team.dishes;costcard.dish_id;salepmt.dish_ids
            apis/dish/info/sorted                     sort dish field=dish_sort
            apis/dish/info/copydish                   @copyDish
            apis/dish/info/importDishesByExcle        @importExcel
            apis/dish/info/alldish                    list dish
            apis/dish/info/setdishshow                @dishShowSet
            apis/dish/info/getshowdish                @dishShow
            apis/dish/info/findexistdishes            @existDishes
            apis/dish/info/scanmenu                   @scanMenu
            apis/dish/set/getTeams                    list team
            apis/dish/set/addTeam                     save team id=group_id
            apis/dish/set/delTeams                    del team id=group_id uses=dish.optional_detail;dish.suits_detail
            apis/dish/dt/kouwei                       @taste
            apis/dish/dt/saveorupdatekouwei           @saveTaste
            apis/dish/dt/canDeleteTaste               @canDeleteTaste
            apis/dish/dt/get/list                     list dict f=str_param:dict_type,dict_type
            apis/dish/dt/put/add                      @saveDict
            apis/dish/dt/update                       @saveDict
            apis/dish/dt/tagspeclist                  list dict f=dict_type
            apis/dish/dt/del/dt                       @delDict
            apis/dish/additional/get/adtlist          list matter
            apis/dish/additional/put/add              add matter
            apis/dish/additional/put/modify           upd matter
            apis/dish/additional/del/deladt           del matter id=param uses=dish.addtional_list
            apis/dish/info/getPackList                list box sort=sort
            apis/dish/info/getPackByID                get box
            apis/dish/info/addPack                    add box
            apis/dish/info/updatePack                 upd box
            apis/dish/info/delPack                    del box uses=dish.box_id;dish.box
            apis/dish/info/packSort                   sort box field=sort
            apis/table/post/tableposlist              list position sort=sort
            apis/table/post/tableposadd               add position ren=name:position_name
            apis/table/post/tableposupdate            upd position ren=name:position_name
            apis/table/post/tableposdel               del position uses=table.position_id
            apis/table/tablePosSort                   sort position field=sort
            apis/table/post/tableadd                  @saveTable
            apis/table/post/tableupdate               @saveTable
            apis/table/post/batchtableadd             @batchTables
            apis/table/post/addtakeout                @takeoutTable
            apis/table/post/tablesel                  get table
            apis/table/post/tabledel                  del table
            apis/table/post/findqrcodelist            @qrList
            apis/table/gentablelist                   @qrList
            apis/table/post/bindcode                  @bindCode
            apis/table/post/unbindcode                @unbindCode
            apis/table/generatecode                   @genCode
            apis/table/unbindgencode                  @unbindGen
            apis/table/listQrCodeInfo                 @scanSts
            apis/dept/mail/getUserMail                mine
            apis/dept/mail/updateUserMail             me
            apis/dept/mail/send                       log mail
            apis/dept/print/getall                    list point
            apis/dept/print/get                       get point
            apis/dept/print/add                       @savePoint
            apis/dept/print/update                    @savePoint
            apis/dept/print/delete                    del point
            apis/dept/print/getdish                   @pointDish
            apis/dept/print/ordertype                 @orderTypes
            apis/dept/print/printMemberRechargeOrder  log printjob
            apis/company/put/classsel                 @classSel
            apis/company/put/classlist                @classList
            apis/company/get/classdetail              @classDetail
            apis/company/put/classaddormodify         @classSave
            apis/company/put/classdel                 del staffclass uses=user.class_id
            apis/company/put/appworkinfo              @staffList
            apis/company/put/workeradd                @saveStaff
            apis/company/put/workerupdate             @saveStaff
            apis/company/put/comsel                   @staffInfo
            apis/company/put/comdel                   del user
            apis/company/getDefaultName               @defaultName
            apis/company/faceFeatures                 list face f=id:user_id
            apis/company/addFaceData                  save face id=user_id by=user_id ren=face_data:face_base64
            apis/company/put/operationlist            @opLog
            apis/company/attendancelist               @attendance
            apis/company/attendanceadd                add attendance
            apis/company/attendanceupdate             upd attendance
            apis/company/attendancedel                del attendance
            company/member/post/getMemList            @memberList
            company/member/post/find                  @memberFind
            company/member/post/add                   @addMember
            company/member/post/update                upd member id=phone by=phone
            company/member/post/del                   del member id=phone by=phone uses=recharge.member_phone
            company/member/post/memLevelList          list memlevel
            company/member/post/addMemLevel           add memlevel
            company/member/post/updateMemLevel        upd memlevel
            company/member/post/delMemLevel           del memlevel uses=member.memlevel code=-12
            company/member/post/deptLevelList         @supDeps
            company/member/post/addMemRecharge        @recharge
            company/member/post/getMemAmountList      page recharge f=member_phone shape=content
            company/member/post/getMemStoreList       page scorelog f=member_phone shape=content
            company/member/post/record                page memorder f=member_phone,phone:member_phone shape=content
            company/member/post/setdiscount           merge config
            apis/isms/post/getSmsInfo                 @smsInfo
            apis/isms/post/canSendCount               @smsCount
            apis/isms/post/sendGroupSms               @smsSend
            apis/isms/post/rechargeSms                @smsRecharge
            apis/isms/post/rechargeList               @smsRechargeList
            apis/isms/post/smsCount                   @smsSendList
            salepmt/salepages                         @promoPage
            salepmt/save                              save salepmt new=coupon_sts:2
            salepmt/detail                            get salepmt id=coupon_id in=flag:0:coupon
            salepmt/online                            set salepmt,coupon field=coupon_sts val=2 id=coupon_id
            salepmt/offline                           set salepmt,coupon field=coupon_sts val=1 id=coupon_id
            coupon/save                               save coupon new=coupon_sts:2
            coupon/detail                             get coupon
            admin/oncredit/post/getOnCreditUserPage   @creditPage credit like=search_key:cust_name|cust_company_name|contact|cust_mobile f=cust_type,cycle_info,repay_type date=date_start,date_end:create_time
            admin/oncredit/post/sumDepTotalOnCredit   @creditSum
            admin/oncredit/post/getCreditUserDetail   get credit
            admin/oncredit/post/addOnCreditUserInfo   add credit
            admin/oncredit/post/updateOnCreditUserInfo upd credit
            admin/oncredit/post/delOnCreditUserInfo   del credit uses=credittx.credit_id
            admin/oncredit/post/getOnCreditTransactions page credittx f=id:credit_id shape=list
            apis/file/put/imgupload                   @upload
            apis/file/put/image                       @upload
            apis/delivery/file/pay/imgupload          @upload
            apis/delivery/file/pay/imgupload2         @upload
            feedback/info/save                        log feedback
            api/source/isCreateSourece                @supplyTag
            api/source/addComplex                     @supplyInit
            api/type/getTypeDicInfo                   @supplyDict
            api/supplier/pages                        page supplier like=supplier_code,supplier_brief_name f=settle_method,status shape=list
            api/supplier/list                         list supplier f=status
            api/supplier/save                         save supplier
            api/supplier/del                          del supplier uses=instore.supplier_id
            api/storehouse/pages                      page storehouse like=storehouse_code,storehouse_name shape=list
            api/storehouse/list                       list storehouse
            api/storehouse/getStoreListDic            @storesOfSource
            api/storehouse/save                       save storehouse
            api/storehouse/del                        del storehouse uses=instore.store_id;outstore.store_id;check.store_id;movestore.from_store_id;movestore.to_store_id
            api/unit/pages                            page unit shape=list
            api/unit/list                             list unit
            api/unit/save                             save unit
            api/unit/del                              del unit uses=source.base_unit_id;source.purchase_unit_id
            api/type/getypeinfotreelist               @typeTree
            api/type/save                             save stype
            api/type/deltypeinfo                      del stype uses=stype.father_id;source.type_id code=-1
            api/source/checkCandDel                   @checkCanDel
            api/source/pages                          page source like=source_name,source_code f=type_id,status shape=list
            api/source/pagespecial                    @sourceAtStore source like=source_name,source_code f=type_id,status shape=list
            api/source/pagesx                         page source like=source_name,source_code f=type_id,status shape=list
            api/source/save                           save source
            api/source/del                            del source uses=instore.inStoreDetailList;outstore.outStoreDetailList;check.checkDetails;movestore.moveDetails;costcard.costdetail
            api/source/sendMail                       log mail
            api/instore/pages                         page instore f=sts,bill_type like=note,rec_id date=begin_date,end_date:in_time shape=list
            api/instore/detail                        get instore
            api/instore/save                          @saveDoc
            api/instore/delete                        del instore
            api/instore/send                          log mail
            api/outstore/pages                        page outstore f=sts,bill_type,auto_out3 like=note,rec_id date=begin_date,end_date:out_time shape=list
            api/outstore/detail                       get outstore
            api/outstore/save                         @saveDoc
            api/outstore/delete                       del outstore
            api/outstore/send                         log mail
            api/check/pages                           page check f=sts,check_type like=note,rec_id date=begin_date,end_date:check_time shape=list
            api/check/detail                          get check
            api/check/save                            @saveDoc
            api/check/delete                          del check
            api/check/send                            log mail
            api/movestore/pages                       page movestore f=sts like=note,rec_id date=begin_date,end_date:move_time shape=list
            api/movestore/detail                      get movestore
            api/movestore/save                        @saveDoc
            api/movestore/delete                      del movestore
            api/movestore/send                        log mail
            api/costcard/pages                        @costcardPages shape=list
            api/costcard/adtpages                     @costcardPages shape=list
            api/costcard/detail                       get costcard
            api/costcard/save                         @saveCostcard
            api/costcard/delete                       del costcard
            api/expend/download                       log mail
            apis/delivery/openDly                     merge config
            apis/delivery/setdlyStatus                merge config
            apis/delivery/setDlyTime                  merge config
            apis/delivery/setDlyGeneral               merge config
            apis/delivery/updateDeliverImageText      merge config
            apis/delivery/count/homedata              @dlyHome
            apis/delivery/getDlyPayMent               @payList field=dly_pay_type
            apis/delivery/setDlyPay                   merge config ren=pay_type:dly_pay_type
            apis/delivery/getDepDlyBankInfo           one bank make=0
            apis/delivery/dish/dlydishcount           @dlyCount
            apis/delivery/dish/dlydishesmultiparam    @dlyList
            apis/delivery/dish/insertdlynormaldish    @saveDish dly=1
            apis/delivery/dish/updatedlydish          @saveDish dly=1
            apis/delivery/dish/dlysoldoutdishbyids    set dish field=delivery_rec_sts val=1 id=list
            apis/delivery/dish/dlyresolddishbyids     set dish field=delivery_rec_sts val=0 id=list
            apis/delivery/dish/dlydeldishbyids        set dish field=delivery_flag val=0 id=list
            apis/delivery/dish/dlychangeprice         @dlyPrice
            apis/delivery/dish/dlysorted              sort dish field=delivery_sort
            apis/delivery/dish/importDishDly          set dish field=delivery_flag val=1 id=list
            ocrservice/advanced                       @ocr
            """;

    /** Row id field per table (default "id"). */
    static final Map<String, String> PK = Map.of("dish", "dish_id", "table", "tb_id", "dept", "dep_ID",
            "team", "group_id", "staffclass", "job_level_code");
    /** Tables shared by a company's stores; the rest belong to one store (dep_id). */
    static final Set<String> COMPANY = new HashSet<>(Arrays.asList("dept", "user", "member", "staffclass",
            "recharge", "scorelog", "memorder", "face", "qrlogin"));
    /** Tables without an owner (checked by the handlers). */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("sms", "company", "setting", "file"));

    static final class Route {
        final String path, op, table;
        final Map<String, String> opt = new HashMap<>();

        Route(String line) {
            String[] p = line.trim().split("\\s+");
            path = p[0];
            op = p[1];
            int k = 2;
            table = p.length > 2 && !p[2].contains("=") ? p[k++] : null;
            for (; k < p.length; k++) opt.put(p[k].substring(0, p[k].indexOf('=')), p[k].substring(p[k].indexOf('=') + 1));
        }

        String o(String key, String def) {
            return opt.getOrDefault(key, def);
        }
    }

    static final Map<String, Route> MAP = new LinkedHashMap<>();

    static {
        for (String line : TABLE.split("\n")) if (!line.isBlank()) MAP.put(new Route(line).path, new Route(line));
    }

    static String pk(String table) {
        return PK.getOrDefault(table, "id");
    }

    /** The rows of a table that belong to the request's company or store. */
    static List<JSONObject> scoped(Ctx c, String table) {
        List<JSONObject> out = new ArrayList<>();
        boolean company = COMPANY.contains(table);
        int owner = company ? c.company() : c.dep();
        for (JSONObject r : c.db.t(table)) {
            if (OPEN.contains(table) || r.getIntValue(company ? "company_id" : "dep_id") == owner) out.add(r);
        }
        return out;
    }

    static Object run(Ctx c, Route r) throws Exception {
        if (r.op.startsWith("@")) return Handlers.run(r.op.substring(1), c, r);
        String[] in = r.o("in", "").split(":");
        String t = in.length == 3 && in[1].equals(Db.str(c.body.get(in[0]))) ? in[2] : r.table, pk = t == null ? "id" : pk(t);
        Object out;
        switch (r.op) {
            case "list":
                return filter(c, r);
            case "page":
                return page(c, r, filter(c, r));
            case "get":
                return Db.copy(find(c, t, r.o("by", pk), c.body.get(r.o("id", pk))));
            case "one":
                // make=0: a store without the record gets no data (nothing saved yet)
                if ("0".equals(r.o("make", "1")) && find(c, t, "dep_id", c.dep()) == null) return null;
                return single(c, t);
            case "mine": {
                JSONObject me = Db.copy(c.user);
                me.remove("pwd");
                return me;
            }
            case "add":
                out = add(c, t, c.body, r);
                break;
            case "upd": {
                JSONObject row = find(c, t, r.o("by", pk), c.body.get(r.o("id", pk)));
                if (row == null) return Reply.fail(0, "Record not found");
                out = merge(row, c.body, r);
                break;
            }
            case "save": {
                JSONObject row = find(c, t, r.o("by", pk), c.body.get(r.o("id", pk)));
                out = row == null ? add(c, t, c.body, r) : merge(row, c.body, r);
                break;
            }
            case "del": {
                Reply used = delete(c, t, Db.ids(c.body.get(r.o("id", pk))), r);
                if (used != null) return used;
                out = null;
                break;
            }
            case "sort":
                sort(c, t, c.body.get(r.o("list", "list")), r.o("field", "sort"));
                out = null;
                break;
            case "set": {
                List<String> ids = Db.ids(c.body.get(r.o("id", pk)));
                for (String table : t.split(","))
                    for (JSONObject row : scoped(c, table))
                        if (ids.contains(Db.str(row.get(r.o("by", pk))))) row.put(r.o("field", ""), r.o("val", ""));
                out = null;
                break;
            }
            case "merge":
                out = merge(single(c, t), c.body, r);
                Handlers.merged(c, t);
                break;
            case "me":
                JSONObject body = new JSONObject(c.body);
                body.remove("pwd");
                body.remove("id");
                out = merge(c.user, body, r);
                break;
            case "log":
                add(c, t, c.body, r);
                out = null;
                break;
            default:
                throw new IllegalStateException("op " + r.op);
        }
        Handlers.oplog(c, t == null ? "account" : t, r.op + " " + r.path);
        return "row".equals(r.o("ret", "")) ? Db.copy((JSONObject) out) : null;
    }

    static JSONObject find(Ctx c, String table, String field, Object value) {
        if (Db.empty(value)) return null;
        for (JSONObject r : scoped(c, table)) if (Db.same(r.get(field), value)) return r;
        return null;
    }

    /** The table's rows filtered by the route's f/like/date/eq options and sorted by sort=. */
    static List<JSONObject> filter(Ctx c, Route r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : scoped(c, r.table)) if (matches(c.body, row, r)) out.add(row);
        String sort = r.o("sort", null);
        if (sort != null) out.sort(Comparator.comparingDouble(x -> Db.num(x.get(sort))));
        return out;
    }

    static boolean matches(JSONObject body, JSONObject row, Route r) {
        for (String f : r.o("f", "").split(",")) {
            if (f.isEmpty()) continue;
            String[] kf = f.split(":");
            Object v = body.get(kf[0]);
            if (!Db.empty(v) && !Db.same(row.get(kf.length > 1 ? kf[1] : kf[0]), v)) return false;
        }
        for (String f : r.o("like", "").split(",")) {
            if (f.isEmpty()) continue;
            String[] kf = f.split(":");
            String v = Db.str(body.get(kf[0])).toLowerCase();
            if (v.isEmpty()) continue;
            boolean hit = false;
            for (String field : (kf.length > 1 ? kf[1] : kf[0]).split("\\|"))
                hit |= Db.str(row.get(field)).toLowerCase().contains(v);
            if (!hit) return false;
        }
        String date = r.o("date", null);
        if (date != null) {
            String[] kf = date.split(":");
            String[] keys = kf[0].split(",");
            if (!Db.empty(body.get(keys[0])) || !Db.empty(body.get(keys[1])))
                if (!Db.within(row.get(kf[1]), body.get(keys[0]), body.get(keys[1]))) return false;
        }
        String eq = r.o("eq", null);
        if (eq != null) {
            String[] kf = eq.split(":");
            if (!Db.str(row.get(kf[0])).equals(kf[1]) && !(kf[1].equals("0") && Db.empty(row.get(kf[0])))) return false;
        }
        return true;
    }

    /** One page of rows: 0-based page (page|page_num|pageNum|pag_num; base=1 for 1-based). */
    static Object page(Ctx c, Route r, List<?> rows) {
        int base = Integer.parseInt(r.o("base", "0"));
        int page = Math.max(0, Db.i(c.body, "page", "page_num", "pageNum", "pageNo", "pag_num") - base);
        int size = Db.i(c.body, "size", "page_size", "pageSize", "pag_size");
        if (size <= 0) size = 20;
        List<Object> part = new ArrayList<>();
        for (int k = page * size; k < Math.min(rows.size(), (page + 1) * size); k++) part.add(rows.get(k));
        int pages = (rows.size() + size - 1) / size;
        if ("content".equals(r.o("shape", "list")))
            return Db.obj("content", part, "totalElements", rows.size(), "totalPages", pages, "number", page, "size", size);
        return Db.obj("list", part, "total", rows.size(), "pageNum", page + base, "pageSize", size, "pages", pages);
    }

    /** Stores a new row: the body without token, with renames, a new id, the owner and a time. */
    static JSONObject add(Ctx c, String table, JSONObject body, Route r) {
        JSONObject row = new JSONObject(true);
        row.putAll(body);
        row.remove("token");
        rename(row, r);
        for (String p : r == null ? new String[0] : r.o("new", "").split(","))
            if (!p.isEmpty()) row.putIfAbsent(p.split(":")[0], p.split(":")[1]);
        String pk = pk(table);
        row.put(pk, pk.equals("job_level_code") ? String.valueOf(c.db.next()) : (Object) c.db.next());
        if (!OPEN.contains(table)) {
            if (!COMPANY.contains(table) || !row.containsKey("dep_id")) row.put("dep_id", c.dep());
            if (!COMPANY.contains(table)) row.put("dept_id", c.dep());
            row.put("company_id", c.company());
        }
        row.putIfAbsent("create_time", Db.now());
        c.db.t(table).add(row);
        return row;
    }

    static JSONObject merge(JSONObject row, JSONObject body, Route r) {
        JSONObject b = new JSONObject(true);
        b.putAll(body);
        for (String k : new String[]{"token", "id", "dep_id", "dept_id", "dep_ID", "company_id", "faher_ID", "create_time"})
            b.remove(k);
        b.remove(pkOf(row));
        if (r != null && r.opt.containsKey("only")) b.keySet().retainAll(Arrays.asList(r.o("only", "").split(",")));
        if (r != null) rename(b, r);
        row.putAll(b);
        row.put("update_time", Db.now());
        return row;
    }

    private static String pkOf(JSONObject row) {
        for (String k : new String[]{"dish_id", "tb_id", "job_level_code", "group_id"}) if (row.containsKey(k)) return k;
        return "id";
    }

    static void rename(JSONObject row, Route r) {
        if (r == null) return;
        for (String p : r.o("ren", "").split(",")) {
            if (p.isEmpty()) continue;
            String[] ab = p.split(":");
            if (row.containsKey(ab[0])) row.put(ab[1], row.remove(ab[0]));
        }
    }

    /** The store's one record of a table (config, quality, bank …), made on first use. */
    static JSONObject single(Ctx c, String table) {
        int dep = c.dep();
        for (JSONObject row : c.db.t(table)) if (row.getIntValue("dep_id") == dep) return row;
        JSONObject row = new JSONObject(true);
        if (table.equals("config")) row.putAll(c.db.seed.getJSONObject("config"));
        row.put("id", c.db.next());
        row.put("dep_id", dep);
        row.put("dept_id", dep);
        row.put("company_id", c.company());
        row.put("faher_ID", c.company());
        Handlers.fresh(c, table, row);
        c.db.t(table).add(row);
        return row;
    }

    /** Deletes rows by id unless another row refers to one (then code -123 or uses' code=). */
    static Reply delete(Ctx c, String table, List<String> ids, Route r) {
        String by = r == null ? pk(table) : r.o("by", pk(table));
        List<JSONObject> gone = new ArrayList<>();
        for (JSONObject row : scoped(c, table)) if (ids.contains(Db.str(row.get(by)))) gone.add(row);
        if (r != null) for (String use : r.o("uses", "").split(";")) {
            if (use.isEmpty()) continue;
            String[] tf = use.split("\\.");
            for (JSONObject row : gone)
                for (JSONObject other : scoped(c, tf[0]))
                    if (other != row && Db.refers(other.get(tf[1]), Db.str(row.get(by)), null)) {
                        int code = Integer.parseInt(r.o("code", "-123"));
                        Reply used = Reply.fail(code, "In use, cannot delete");
                        return code == -1 ? used.data("In use, cannot delete") : used;
                    }
        }
        c.db.t(table).removeAll(gone);
        return null;
    }

    /** Orders rows by a list of ids or of {id…, sort…} objects. */
    static void sort(Ctx c, String table, Object list, String field) {
        JSONArray a = Db.arr(list);
        for (int k = 0; k < a.size(); k++) {
            Object e = a.get(k);
            String id;
            Object order = k;
            if (e instanceof JSONObject || e instanceof Map) {
                JSONObject o = (JSONObject) com.alibaba.fastjson.JSON.toJSON(e);
                id = Db.ids(new JSONArray(List.of(o))).isEmpty() ? "" : Db.ids(new JSONArray(List.of(o))).get(0);
                Object s = Db.any(o, "sort", "sorting", "dish_sort", "delivery_sort", "index", "position", "sort_num", "num");
                if (s != null) order = s;
            } else id = Db.str(e);
            JSONObject row = find(c, table, pk(table), id);
            if (row == null) row = find(c, table, "id", id);
            if (row != null) row.put(field, Db.num(order).intValue());
        }
    }
}

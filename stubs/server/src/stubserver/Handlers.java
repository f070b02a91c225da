// Stand-in for the backend's dispatch to the endpoints that do more than store and list.
package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the backend's request dispatch to the handlers of endpoints that do more than store
 * and list (@name in the route table), plus the hooks the generic operations call.
 */
final class Handlers {
    static Object run(String name, Ctx c, Routes.Route r) throws Exception {
        switch (name) {
            case "addMember": return Biz.addMember(c);
            case "addStore": return Account.addStore(c);
            case "allPayType": return Biz.allPayType(c);
            case "attendance": return Account.attendance(c);
            case "banner": return Biz.banner(c);
            case "batchTables": return Menu.batchTables(c);
            case "bindCode": return Menu.bindCode(c);
            case "canDeleteTaste": return Menu.canDeleteTaste(c);
            case "cashiers": return Account.cashiers(c);
            case "catering": return Account.catering(c);
            case "checkCanDel": return Biz.checkCanDel(c);
            case "checkCode": return Account.checkCode(c);
            case "chosedep": return Account.chosedep(c);
            case "cities": return Account.cities(c);
            case "classDetail": return Account.classDetail(c);
            case "classList": return Account.classList(c);
            case "classSave": return Account.classSave(c);
            case "classSel": return Account.classSel(c);
            case "clearData": return Biz.clearData(c);
            case "closeCredit": return Biz.closeCredit(c);
            case "collection": return Biz.collection(c);
            case "comments": return Biz.comments(c, r);
            case "completeInfo": return Biz.completeInfo(c);
            case "copyDish": return Menu.copyDish(c);
            case "creditPage": return Biz.creditPage(c, r);
            case "creditSum": return Biz.creditSum(c);
            case "defaultName": return Account.defaultName(c);
            case "delDict": return Menu.delDict(c);
            case "deptall": return Account.deptall(c);
            case "dictlist": return Account.dictlist(c);
            case "dishList": return Menu.dishList(c);
            case "dishShow": return Menu.dishShow(c);
            case "dishShowSet": return Menu.dishShowSet(c);
            case "dishTags": return Menu.dishTags(c);
            case "dlyCount": return Menu.dlyCount(c);
            case "dlyHome": return Biz.dlyHome(c);
            case "dlyList": return Menu.dlyList(c);
            case "dlyPrice": return Menu.dlyPrice(c);
            case "elecMenu": return Menu.elecMenu(c);
            case "existDishes": return Menu.existDishes(c);
            case "genCode": return Menu.genCode(c);
            case "groups": return Menu.groups(c);
            case "homeData": return Biz.homeData(c);
            case "importExcel": return Menu.importExcel(c);
            case "login": return Account.login(c);
            case "logout": return Account.logout(c);
            case "memberFind": return Biz.memberFind(c);
            case "memberHome": return Biz.memberHome(c);
            case "memberList": return Biz.memberList(c);
            case "msgCount": return Biz.msgCount(c);
            case "msgDetail": return Biz.msgDetail(c);
            case "msgFather": return Biz.msgFather(c, r);
            case "msgGroups": return Biz.msgGroups(c);
            case "msgPage": return Biz.msgPage(c, r);
            case "msgReadAll": return Biz.msgReadAll(c);
            case "msgUnread": return Biz.msgUnread(c);
            case "ocr": return Menu.ocr(c);
            case "opLog": return Account.opLog(c);
            case "orderTypes": return Menu.orderTypes(c);
            case "otherDepts": return Biz.otherDepts(c);
            case "payList": return Biz.payList(c, r);
            case "payTypes": return Biz.payTypes(c);
            case "pointDish": return Menu.pointDish(c);
            case "promoPage": return Biz.promoPage(c);
            case "qrCheck": return Account.qrCheck(c);
            case "qrList": return Menu.qrList(c);
            case "qrToken": return Account.qrToken(c);
            case "recharge": return Biz.recharge(c);
            case "register": return Account.register(c);
            case "report": return Biz.report(c, r);
            case "resetPwd": return Account.resetPwd(c);
            case "saveCollection": return Biz.saveCollection(c);
            case "saveDict": return Menu.saveDict(c);
            case "saveDish": return Menu.saveDish(c, r);
            case "saveDoc": return Biz.saveDoc(c);
            case "saveElecMenu": return Menu.saveElecMenu(c);
            case "saveGroup": return Menu.saveGroup(c);
            case "savePoint": return Menu.savePoint(c);
            case "saveStaff": return Account.saveStaff(c);
            case "saveTable": return Menu.saveTable(c);
            case "saveTaste": return Menu.saveTaste(c);
            case "scanMenu": return Menu.scanMenu(c);
            case "scanSts": return Menu.scanSts(c);
            case "seed": return Account.seed(c, r);
            case "sendCode": return Account.sendCode(c);
            case "smsCount": return Biz.smsCount(c);
            case "smsInfo": return Biz.smsInfo(c);
            case "smsRecharge": return Biz.smsRecharge(c);
            case "smsRechargeList": return Biz.smsRechargeList(c);
            case "smsSend": return Biz.smsSend(c);
            case "smsSendList": return Biz.smsSendList(c);
            case "staffInfo": return Account.staffInfo(c);
            case "staffList": return Account.staffList(c);
            case "storeInfo": return Account.storeInfo(c);
            case "submitReview": return Biz.submitReview(c);
            case "supDeps": return Biz.supDeps(c);
            case "sourceAtStore": return Biz.sourceAtStore(c, r);
            case "storesOfSource": return Biz.storesOfSource(c);
            case "costcardPages": return Biz.costcardPages(c, r);
            case "saveCostcard": return Biz.saveCostcard(c);
            case "supplyDict": return Biz.supplyDict(c);
            case "supplyInit": return Biz.supplyInit(c);
            case "supplyTag": return Biz.supplyTag(c);
            case "sysLevel": return Account.sysLevel(c);
            case "takeoutTable": return Menu.takeoutTable(c);
            case "taste": return Menu.taste(c);
            case "typeByName": return Menu.typeByName(c);
            case "typeTree": return Biz.typeTree(c);
            case "unbindCode": return Menu.unbindCode(c);
            case "unbindGen": return Menu.unbindGen(c);
            case "under100": return Biz.under100(c);
            case "updStore": return Account.updStore(c);
            case "updatePass": return Account.updatePass(c);
            case "updatePhone": return Account.updatePhone(c);
            case "upload": return Biz.upload(c);
            case "warnDish": return Biz.warnDish(c);
            default: throw new IllegalStateException("no handler " + name);
        }
    }

    /** Appends to the store's operation log (read by apis/company/put/operationlist). */
    static void oplog(Ctx c, String module, String note) {
        if (c.user == null) return;
        c.db.t("oplog").add(Db.obj("id", c.db.next(), "dep_id", c.dep(), "company_id", c.company(), "module", module,
                "time", Db.now(), "name", c.userName(), "note", note, "create_time", Db.now()));
    }

    /** Defaults of a store's one record (config, quality, bank, taste) made on first use. */
    static void fresh(Ctx c, String table, JSONObject row) {
        Biz.fresh(c, table, row);
    }

    /** After a merge into a store's record. */
    static void merged(Ctx c, String table) {
        Biz.merged(c, table);
    }
}

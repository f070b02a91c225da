/*
 * Converts between one StoreSetWhyResponse, which holds an optional section per note category, and
 * a flat list of StroeSetBean entries, each tagged with a string key. generate walks the
 * response's sections in a fixed order and emits one entry for each non-null section. unGenerate
 * reads the keys back and fills the matching sections of a new response. The key strings are the
 * only link between the two methods, so a key spelled differently in one of them drops that
 * section on a round trip.
 */
package com.alvolio.manage.base.bean;

import com.alvolio.manage.net.response.StoreSetWhyResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the list it holds and that list's elements
 * are serializable too.
 */
public class StroeSetBean implements Serializable{
    private List<NoteItemBean> list;
    /**
     * One of the fixed section keys written by generate, such as "ordernote" or "reject";
     * unGenerate uses it to pick which response section to fill and skips entries whose key
     * matches none.
     */
    private String key;
    private String hint;
    private String name;

    /**
     * Stores the four arguments as given, with no checks; the parameter order (key, name, hint,
     * list) differs from the field order.
     */
    public StroeSetBean(String key,String name,String hint,List<NoteItemBean> list) {
        this.key = key;
        this.name = name;
        this.hint = hint;
        this.list = list;
    }
    public String  getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<NoteItemBean> getList() {
        return list;
    }

    public void setList(List<NoteItemBean> list) {
        this.list = list;
    }
    /**
     * Emits entries in a fixed order (ordernote, dishRemark, returndish, givedish, withdraw,
     * discount, lapse, backdish, reject), skipping any section whose getter returns null. For
     * example, a response with only ordernote and reject set yields two entries, keyed "ordernote"
     * then "reject". With every section null the result is an empty list, never null, and a null
     * response throws NullPointerException at the first getter.
     */
    public static List<StroeSetBean> generate(StoreSetWhyResponse response){
        List<StroeSetBean> list = new ArrayList<>();
        // Each branch calls its section getter four times (the null check plus name, hint and
        // list), so it relies on the getter returning the same section each time.
        if(response.getOrdernote()!=null)
            list.add(new StroeSetBean("ordernote", response.getOrdernote().getName(), response.getOrdernote().getHint(), response.getOrdernote().getList()));
        if(response.getDishRemark()!=null)
            list.add(new StroeSetBean("dishRemark",response.getDishRemark().getName(),response.getDishRemark().getHint(),response.getDishRemark().getList()));
        if(response.getReturndish()!=null)
            list.add(new StroeSetBean("returndish",response.getReturndish().getName(),response.getReturndish().getHint(),response.getReturndish().getList()));
        if(response.getGivedish()!=null)
            list.add(new StroeSetBean("givedish",response.getGivedish().getName(),response.getGivedish().getHint(),response.getGivedish().getList()));
        if(response.getWithdraw()!=null)
            list.add(new StroeSetBean("withdraw",response.getWithdraw().getName(),response.getWithdraw().getHint(),response.getWithdraw().getList()));
        if(response.getDiscount()!=null)
            list.add(new StroeSetBean("discount",response.getDiscount().getName(),response.getDiscount().getHint(),response.getDiscount().getList()));
        if(response.getLapse()!=null)
            list.add(new StroeSetBean("lapse",response.getLapse().getName(),response.getLapse().getHint(),response.getLapse().getList()));
        if(response.getBackdish()!=null)
            list.add(new StroeSetBean("backdish",response.getBackdish().getName(),response.getBackdish().getHint(),response.getBackdish().getList()));
        if(response.getReject()!=null)
            list.add(new StroeSetBean("reject",response.getReject().getName(),response.getReject().getHint(),response.getReject().getList()));
        return list;
    }
    /**
     * Rebuilds a response from entries keyed the way generate writes them; an empty list returns
     * null rather than an empty response, and a null list throws NullPointerException from size().
     * Sections whose key is absent stay as a newly constructed StoreSetWhyResponse has them, so
     * the two-entry example from generate fills only ordernote and reject. A repeated key sets its
     * section once per occurrence, in list order.
     */
    public static StoreSetWhyResponse unGenerate(List<StroeSetBean> stroeSetBeanList){
        if(stroeSetBeanList.size()<=0)return null;
        StoreSetWhyResponse response = new StoreSetWhyResponse();
        for(int i=0;i<stroeSetBeanList.size();i++){
            // Every key, including lapse and ordernote, is filled with a
            // StoreSetWhyResponse.ReturndishBean carrying the entry's name, list and hint;
            // matching is case-sensitive, so "dishremark" would not match "dishRemark".
            if("returndish".equals(stroeSetBeanList.get(i).getKey())){
                StoreSetWhyResponse.ReturndishBean returndishBean = new StoreSetWhyResponse.ReturndishBean();
                returndishBean.setName(stroeSetBeanList.get(i).getName());
                returndishBean.setList(stroeSetBeanList.get(i).getList());
                returndishBean.setHint(stroeSetBeanList.get(i).getHint());
                response.setReturndish(returndishBean);
            }else if("lapse".equals(stroeSetBeanList.get(i).getKey())){
                StoreSetWhyResponse.ReturndishBean returndishBean = new StoreSetWhyResponse.ReturndishBean();
                returndishBean.setName(stroeSetBeanList.get(i).getName());
                returndishBean.setList(stroeSetBeanList.get(i).getList());
                returndishBean.setHint(stroeSetBeanList.get(i).getHint());
                response.setLapse(returndishBean);
            }else if("backdish".equals(stroeSetBeanList.get(i).getKey())){
                StoreSetWhyResponse.ReturndishBean returndishBean = new StoreSetWhyResponse.ReturndishBean();
                returndishBean.setName(stroeSetBeanList.get(i).getName());
                returndishBean.setList(stroeSetBeanList.get(i).getList());
                returndishBean.setHint(stroeSetBeanList.get(i).getHint());
                response.setBackdish(returndishBean);
            }else if("ordernote".equals(stroeSetBeanList.get(i).getKey())){
                StoreSetWhyResponse.ReturndishBean returndishBean = new StoreSetWhyResponse.ReturndishBean();
                returndishBean.setName(stroeSetBeanList.get(i).getName());
                returndishBean.setList(stroeSetBeanList.get(i).getList());
                returndishBean.setHint(stroeSetBeanList.get(i).getHint());
                response.setOrdernote(returndishBean);
            }else if("discount".equals(stroeSetBeanList.get(i).getKey())){
                StoreSetWhyResponse.ReturndishBean returndishBean = new StoreSetWhyResponse.ReturndishBean();
                returndishBean.setName(stroeSetBeanList.get(i).getName());
                returndishBean.setList(stroeSetBeanList.get(i).getList());
                returndishBean.setHint(stroeSetBeanList.get(i).getHint());
                response.setDiscount(returndishBean);
            }else if("givedish".equals(stroeSetBeanList.get(i).getKey())){
                StoreSetWhyResponse.ReturndishBean returndishBean = new StoreSetWhyResponse.ReturndishBean();
                returndishBean.setName(stroeSetBeanList.get(i).getName());
                returndishBean.setList(stroeSetBeanList.get(i).getList());
                returndishBean.setHint(stroeSetBeanList.get(i).getHint());
                response.setGivedish(returndishBean);
            }else if("withdraw".equals(stroeSetBeanList.get(i).getKey())){
                StoreSetWhyResponse.ReturndishBean returndishBean = new StoreSetWhyResponse.ReturndishBean();
                returndishBean.setName(stroeSetBeanList.get(i).getName());
                returndishBean.setList(stroeSetBeanList.get(i).getList());
                returndishBean.setHint(stroeSetBeanList.get(i).getHint());
                response.setWithdraw(returndishBean);
            }else if("reject".equals(stroeSetBeanList.get(i).getKey())){
                StoreSetWhyResponse.ReturndishBean returndishBean = new StoreSetWhyResponse.ReturndishBean();
                returndishBean.setName(stroeSetBeanList.get(i).getName());
                returndishBean.setList(stroeSetBeanList.get(i).getList());
                returndishBean.setHint(stroeSetBeanList.get(i).getHint());
                response.setReject(returndishBean);
            }else if("dishRemark".equals(stroeSetBeanList.get(i).getKey())){
                StoreSetWhyResponse.ReturndishBean returndishBean = new StoreSetWhyResponse.ReturndishBean();
                returndishBean.setName(stroeSetBeanList.get(i).getName());
                returndishBean.setList(stroeSetBeanList.get(i).getList());
                returndishBean.setHint(stroeSetBeanList.get(i).getHint());
                response.setDishRemark(returndishBean);
            }
        }
        return response;
    }
}

/*
 * Holds one dictionary record (ids, dict_type, dict_value, dict_child_value, status and two
 * untyped time values) together with two lists: child of TasteChildResponse and dict_list of
 * TasteItem. It also has two UI-side fields, a checked flag and a TagAdapter. Every accessor just
 * stores or returns its field, and nothing here links child to dict_list.
 */
package com.alvolio.manage.net.response;

import com.zhy.view.flowlayout.TagAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：餐桌口味</p>
 */
public class TasteResponse implements Serializable {
    /*分类列表*/
    private List<TasteChildResponse> child;

    /**
     * Int ids start at 0 until set.
     */
    private int id;
    private int company_id;
    private int dep_id;

    private String dict_type;
    private String dict_value;
    private String dict_child_value;
    private String rec_sts;
    private int user_id;
    /*自定义，是否点击*/
    private boolean checked=false;
    /*自定义，适配器 */
    private TagAdapter tagAdapter=null;

    /**
     * Starts null. Each TasteItem in it carries its own taste_list of TasteSonItem details.
     */
    private List<TasteItem> dict_list;

    public List<TasteItem> getDict_list() {
        return dict_list;
    }

    public void setDict_list(List<TasteItem> dict_list) {
        this.dict_list = dict_list;
    }

    /**
     * Typed as Object, so whatever value the mapper produces is kept as is, and callers must check
     * its runtime type before using it.
     */
    private Object input_time;
    private Object create_time;

    /**
     * The adapter starts null, and getTagAdapter returns null until this is called. Code that
     * renders the entry must set the adapter first or handle null.
     */
    public void setTagAdapter(TagAdapter tagAdapter) {
        this.tagAdapter = tagAdapter;
    }


    public TagAdapter getTagAdapter() {
        return tagAdapter;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns the checked flag, which is false until setChecked(true) runs.
     */
    public boolean getChecked(){
        return checked;
    }

    public List<TasteChildResponse> getChild() {
        return child;
    }

    public void setChild(List<TasteChildResponse> child) {
        this.child = child;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public String getDict_type() {
        return dict_type;
    }

    public void setDict_type(String dict_type) {
        this.dict_type = dict_type;
    }

    public String getDict_value() {
        return dict_value;
    }

    public void setDict_value(String dict_value) {
        this.dict_value = dict_value;
    }

    public String getDict_child_value() {
        return dict_child_value;
    }

    public void setDict_child_value(String dict_child_value) {
        this.dict_child_value = dict_child_value;
    }

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public Object getInput_time() {
        return input_time;
    }

    public void setInput_time(Object input_time) {
        this.input_time = input_time;
    }

    public Object getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Object create_time) {
        this.create_time = create_time;
    }
}

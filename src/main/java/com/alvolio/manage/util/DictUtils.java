/*
 * Lazily created singleton that caches the dish tag list and locale string, both read from SPUtil
 * when constructed. getDishTagById returns the first matching tag's name2 when its flag is "0" and
 * the language is not "zh", otherwise its name. updateTagList rereads only the tags; the language
 * changes only after clear() and a later getInstance rebuilds the instance.
 */
package com.alvolio.manage.util;

import com.alvolio.manage.base.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据字典单例
 * 把需要使用的放在里面，统一管理
 */

public class DictUtils {
    // 数据字典单例
    public static DictUtils INSTANCE;
    //菜品标签
    private List<TagBean> dictDishTagList = new ArrayList<>();
    //当前语言
    private String lang;


    public DictUtils() {
        dictDishTagList = SPUtil.getTagSpec();
        lang = SPUtil.getLocaleStr();
    }

    /**
     * 获取单例
     */
    public static DictUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DictUtils();
        }
        return INSTANCE;
    }

    /**
     * 更新标签列表
     */
    public void updateTagList(){
        dictDishTagList = SPUtil.getTagSpec();
    }

    /**
     * 获取菜品标签
     *
     * @param id 标签的id
     * @return 标签名称
     */
    public String getDishTagById(String id) {
        // A null or empty tag list yields "" for every id.
        if (dictDishTagList == null || dictDishTagList.size() == 0) {
            return "";
        }

        for (TagBean dishTag : dictDishTagList) {
            // The tag id is normalized with StringUtils.getStringText before comparing, and the
            // first match wins.
            if (id.equals(StringUtils.getStringText(dishTag.getId()))) {
                if (StringUtils.getStringText(dishTag.getFlag()).equals("0") && !lang.equals("zh")) {
                    return dishTag.getName2() ;
                } else {
                    return dishTag.getName();
                }
            }
        }

        return "";
    }


    /**
     * 在退出登录时释放资源
     */
    public static void clear() {
        if (INSTANCE != null) {
            INSTANCE = null;
        }
    }
}

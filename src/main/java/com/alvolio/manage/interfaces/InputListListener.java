/*
 * Hands back a list of SpecailBean entries on click.
 */
package com.alvolio.manage.interfaces;

import com.alvolio.manage.base.bean.SpecailBean;

import java.util.List;

public interface InputListListener {
    void onClick(List<SpecailBean> tastes);
}

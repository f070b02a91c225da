/*
 * Lets the user tick which departments a member supports from a locally stored list, then returns
 * the choice to the caller. On start, the already-selected departments passed in pause are matched
 * by dep_id against depList loaded from SPUtil, setting ticks and copying rec_sts. Grid taps
 * toggle an item's check between "1" and "0", and dealAll keeps the select-all flag and icon in
 * step. Save returns the ticked departments plus previously selected ones now unticked, the latter
 * with rec_sts "1", under K_TASTE_LIST with RESULT_OK.
 */
package com.alvolio.manage.activity.member

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alvolio.manage.R
import com.alvolio.manage.adapter.SupportAdapter
import com.alvolio.manage.base.bean.SupportDep
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils

import kotlinx.android.synthetic.main.activity_support_dep.*

import java.io.Serializable

/**
 *  可支持部门
 */
@Route(path = "/support/dep/activity")
class SupportDepActivity : BaseVcActivity(), View.OnClickListener {
    private var depList = ArrayList<SupportDep>()//本地保存的所有支持部门
    private var pause = ArrayList<SupportDep>()//传递过来的已选
    private var mAdapter: SupportAdapter? = null
    private var mDeptId = -1
    private var isEdit = false
    /**
     * True when no item in depList has check "0"; an item whose check is unset or any other value
     * counts as ticked here.
     */
    private var all = false

    override fun initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.support_dep))

        val intent = intent
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1)
        isEdit = intent.getBooleanExtra("K_CODE", false)
        pause = intent.getSerializableExtra("K_CURENT_MEMBER_INFO") as ArrayList<SupportDep>
        depList.clear()
        // depList is refilled before dealPause, which matches against it.
        depList.addAll(SPUtil.getSupportDep())
        // dealPause notifies only if mAdapter already exists; otherwise the adapter created in
        // initView reads the already-marked depList.
        dealPause()
    }

    override fun initView() {
        all_layout.setOnClickListener(this)
        save.setOnClickListener(this)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        mAdapter = SupportAdapter(this, depList)
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val dep = depList[position]
            // Any value other than "1", including null, becomes "1".
            dep.check = if ("1" == dep.check) {
                "0"
            } else {
                "1"
            }
            mAdapter?.notifyItemChanged(position)
            dealAll()
        }
        recyclerView.adapter = mAdapter
    }

    override fun onClick(v: View?) {
        if (ClickUtil.getInstance().isDoubleClick(v)) {
            return
        }

        when (v?.id) {
            //全选
            R.id.all_layout -> {
                // The flag is flipped and then checkAll writes it to every item. For example, with
                // 3 of 4 ticked, all is false, so one tap ticks all 4; a second tap unticks all of
                // them.
                all = !all
                checkAll()
            }
            R.id.save -> {
                val list = ArrayList<SupportDep>()
                for (dep in depList) {
                    //将选中的部门拿出来
                    if ("1" == dep.check) {
                        // 之前停用了的，重新启用
                        if ("1" == StringUtils.getStringText(dep.rec_sts)) {
                            dep.rec_sts = "0"
                        }
                        list.add(dep)
                    }
                }
                //从之前已选择的部门中，取出未选择后的部门
                for (dep in pause) {
                    // This is a linear scan by dep_id. A previously selected department missing
                    // from list is appended with rec_sts "1", so the caller gets it back marked
                    // stopped instead of losing it, even if it is absent from depList.
                    var exists = false
                    for (dep1 in list) {
                        if (dep.dep_id == dep1.dep_id) {
                            exists = true
                            break
                        }
                    }
                    //取出未选择后的部门
                    if (!exists) {
                        dep.rec_sts = "1"
                        list.add(dep)
                    }
                }
                val intent = Intent()
                intent.putExtra("K_TASTE_LIST", list as Serializable)
                setResult(Activity.RESULT_OK, intent)
                doOnBackPressed()
            }
        }
    }

    /**
     * 处理传递过来的数据
     */
    private fun dealPause() {
        for (dep in pause) {
            for (dep1 in depList) {
                if (dep.dep_id == dep1.dep_id) {
                    // A passed department with rec_sts "1" copies that status across but stays
                    // unticked; every other match is ticked.
                    if ("1" != StringUtils.getStringText(dep.rec_sts)) {
                        dep1.check = "1"
                    }
                    dep1.rec_sts = dep.rec_sts
                    break
                }
            }
        }
        if (mAdapter != null) mAdapter?.notifyDataSetChanged()
        dealAll()
    }

    /**
     * 处理全选按钮
     */
    private fun dealAll() {
        all = true
        for (dep in depList) {
            if ("0" == dep.check) {
                all = false
                break
            }
        }
        changeAll()
    }

    /**
     * 全选
     */
    private fun checkAll() {
        // The icon follows the new flag before every item's check is overwritten with "1" or "0".
        changeAll()
        val checkStr = if (all) "1" else "0"
        for (dep in depList) {
            dep.check = checkStr
        }
        if (mAdapter != null) mAdapter?.notifyDataSetChanged()
    }

    /**
     * 全选的图标
     */
    private fun changeAll() {
        if (all) {
            all_img.setImageResource(R.mipmap.icon_normal_check_true)
        } else {
            all_img.setImageResource(R.mipmap.icon_normal_check_false)
        }
    }

    override fun getCurentPageName(): String = ""

    override fun getLayoutId(): Int = R.layout.activity_support_dep
}

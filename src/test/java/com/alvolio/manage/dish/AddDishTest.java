/*
 * Builds dishes through the add-dish screens and checks what the server stores for them. Most
 * tests start from ownerAtHome and a dish-menu entry opened with openFromDishMenu, then seed a
 * Mains group. They step through sub-screens whose results go back to the parent with returnResult
 * before the parent continues. nameGroupUnitAndSave finishes each new dish the same way and waits
 * until the server has its row. The checks read the server's dish rows; spec_detail and
 * charactor_set hold JSON text, so they are parsed before comparison.
 */
package com.alvolio.manage.dish;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.SetEditextActivity;
import com.alvolio.manage.activity.dish.dishinfo.AddDishActivity;
import com.alvolio.manage.activity.dish.dishinfo.AddDishTypeActivity;
import com.alvolio.manage.activity.dish.dishinfo.OcrDishListActivity;
import com.alvolio.manage.activity.dish.dishtag.DishTagManageActivity;
import com.alvolio.manage.activity.dish.dishsub.SubBoxActivity;
import com.alvolio.manage.activity.dish.dishsub.SubMatterActivty;
import com.alvolio.manage.activity.dish.dishsub.SubSpecActivity;
import com.alvolio.manage.activity.dish.dishsub.SubTasteActivity;
import com.alvolio.manage.activity.dish.lunchbox.LunchBoxActivity;
import com.alvolio.manage.activity.dish.matter.AddMatterActivity;
import com.alvolio.manage.activity.dish.matter.SelectMatterActivity;
import com.alvolio.manage.activity.dish.taste.SelectTasteActivity;
import com.alvolio.manage.activity.dish.dishtag.SpecManageActivity;
import com.alvolio.manage.activity.dish.group.AddDishGroupActivity;
import com.alvolio.manage.activity.dish.select.DishListActivity;
import com.alvolio.manage.helper.scanmenu.MenuInfo;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Add a dish with its price, group and unit; its custom specs, add-ons and tastes. */
public class AddDishTest extends DishTestCase {

    @Test
    public void addDishIsStoredWithGroupUnitAndPrices() {
        AddDishTypeActivity type = openFromDishMenu(ownerAtHome(), R.string.add_dish, AddDishTypeActivity.class);
        // The group is seeded before a dish screen opens, so the group list reached later has
        // Mains to pick.
        seedGroup("Mains");
        tap(type, R.string.add_dish_type1);
        AddDishActivity add = next(AddDishActivity.class);
        type(add, R.id.item_dish_price, "8.00");
        // Member price and dish code are under the more-settings section, so it is opened before
        // those fields are typed into.
        tap(add.findViewById(R.id.item_more_setting));
        type(add, R.id.item_member_price, "7.50");
        type(add, R.id.item_dish_code, "A12");
        nameGroupUnitAndSave(add, "Satay", "碗");
        // The dish rows are the assertion message, so a failure prints what was stored. Prices are
        // compared as the typed strings, so 8.00 must not come back as 8.
        assertTrue(server.rows("dish").toString(), server.rows("dish").stream().anyMatch(d -> "Satay".equals(d.getString("dish_name"))
                && "Mains".equals(d.getString("dish_second_name")) && "碗".equals(d.getString("unit_type"))
                && "8.00".equals(d.getString("dish_price")) && "7.50".equals(d.getString("member_price")) && "A12".equals(d.getString("dish_code"))));
    }

    @Test
    public void aSpecRowDeletedBeforeSavingIsNotStored() {
        AddDishTypeActivity type = openFromDishMenu(ownerAtHome(), R.string.add_dish, AddDishTypeActivity.class);
        seedGroup("Mains");
        tap(type, R.string.add_dish_type2);
        AddDishActivity add = next(AddDishActivity.class);
        tap(add.findViewById(R.id.item_spec));
        SubSpecActivity specs = next(SubSpecActivity.class);
        RecyclerView rows = specs.findViewById(R.id.recycle_guige);
        // The spec screen starts with two blank rows. Deleting the second leaves one, and only
        // that row can reach the dish.
        idleUntil("two blank spec rows", () -> laidOut(rows).getChildCount() == 2);
        tap(rows.getChildAt(1).findViewById(R.id.item_delete));
        idleUntil("one spec row", () -> laidOut(rows).getChildCount() == 1);
        tap(specs.findViewById(R.id.item_guige));
        SpecManageActivity sizes = next(SpecManageActivity.class);
        tap(sizes, R.string.dish_add_guige);
        SetEditextActivity editor = next(SetEditextActivity.class);
        type(editor, R.id.et_content, "Large");
        tap(editor.findViewById(R.id.save));
        // The editor's result goes back to the size list, which then shows Large to tick.
        returnResult(sizes, editor);
        tapRow(sizes, "Large", R.id.item_img);
        tap(sizes.findViewById(R.id.save));
        returnResult(specs, sizes);
        type(specs, R.id.item_price, "9.00");
        tap(specs.findViewById(R.id.item_save));
        // The spec list, with its one Large row at 9.00, is handed back to the dish screen.
        returnResult(add, specs);
        // a unit of its own, added from the unit sheet's add entry
        tap(add.findViewById(R.id.item_dish_unit));
        tap(dialogView(), add.getString(R.string.add_unit));
        SetEditextActivity unit = next(SetEditextActivity.class);
        type(unit, R.id.et_content, "Plate");
        tap(unit.findViewById(R.id.save));
        returnResult(add, unit);
        RecyclerView units = dialogView().findViewById(R.id.recyclerView_content);
        // The sheet lists five units before the add, so a count of six shows Plate arrived as the
        // last entry, at position 5.
        idleUntil("the new unit listed", () -> units.getAdapter().getItemCount() == 6);
        units.scrollToPosition(5); // a swipe to the end of the sheet's list
        nameGroupUnitAndSave(add, "Noodles", "Plate");
        JSONObject dish = server.rows("dish").stream().filter(d -> "Noodles".equals(d.getString("dish_name"))).findFirst().get();
        JSONArray stored = JSON.parseArray(dish.getString("spec_detail"));
        // spec_detail is JSON text, so it is parsed first. Exactly one entry shows the deleted
        // blank row was not stored.
        assertEquals(dish.toString(), 1, stored.size());
        assertEquals("Plate", dish.getString("unit_type"));
        assertEquals("Large", stored.getJSONObject(0).getString("spec_unit"));
        // getDoubleValue compares the price as a number within 0.001, so 9.00 and 9.0 both pass.
        assertEquals(9.0, stored.getJSONObject(0).getDoubleValue("spec_price"), 0.001);
    }

    /** An add-on and a taste, each made in its picker and chosen there, reach the dish once (the pickers hand their
     * lists back through their results, as copies). */
    @Test
    public void anAddOnAndATasteMadeWhilePickingAreStoredOnce() {
        AddDishTypeActivity type = openFromDishMenu(ownerAtHome(), R.string.add_dish, AddDishTypeActivity.class);
        seedGroup("Mains");
        tap(type, R.string.add_dish_type1);
        AddDishActivity add = next(AddDishActivity.class);
        type(add, R.id.item_dish_price, "8.00");

        tap(add.findViewById(R.id.item_jialiao));
        SubMatterActivty addOns = next(SubMatterActivty.class);
        tap(addOns, R.string.sub_matter_add);
        SelectMatterActivity picker = next(SelectMatterActivity.class);
        tap(picker, R.string.add_matter);
        AddMatterActivity matter = next(AddMatterActivity.class);
        type(matter, R.id.select_name, "Egg");
        type(matter, R.id.select_price, "1.50");
        tap(matter.findViewById(R.id.btn_save));
        returnResult(picker, matter);
        // Ticking the Egg row is what puts it among the picked add-ons that the picker hands back.
        tapRow(picker, "Egg", R.id.check_check);
        tap(picker.findViewById(R.id.btn_save));
        returnResult(addOns, picker);
        // Egg must be listed on the add-on screen before that list goes back to the dish.
        see(addOns, "Egg");
        tap(addOns.findViewById(R.id.itemSave));
        returnResult(add, addOns);

        tap(add.findViewById(R.id.item_kouwei));
        SubTasteActivity tastes = next(SubTasteActivity.class);
        tap(tastes, R.string.sub_taste_add);
        SelectTasteActivity tastePicker = next(SelectTasteActivity.class);
        addSweetness(tastePicker);
        tapRow(tastePicker, "Sweetness", R.id.check_type);
        tap(tastePicker.findViewById(R.id.btn_save));
        returnResult(tastes, tastePicker);
        tap(tastes.findViewById(R.id.item_save));
        returnResult(add, tastes);

        nameGroupUnitAndSave(add, "Kopi", "碗");
        JSONObject dish = server.rows("dish").stream().filter(d -> "Kopi".equals(d.getString("dish_name"))).findFirst().get();
        // addtional_list is read as an array, and charactor_set is JSON text that is parsed. Each
        // must hold exactly one entry, so returning the lists from the pickers did not add an item
        // twice.
        JSONArray extras = dish.getJSONArray("addtional_list");
        assertEquals(dish.toString(), 1, extras.size());
        assertEquals("Egg", extras.getJSONObject(0).getString("add_name"));
        JSONArray chosen = JSON.parseArray(dish.getString("charactor_set"));
        assertEquals(dish.toString(), 1, chosen.size());
        assertEquals("Sweetness", chosen.getJSONObject(0).getString("taste_name"));
        // The store's taste record must also list Sweetness once in its dict_list, so creating it
        // inside the picker did not store it twice.
        assertEquals(1, server.rows("taste").get(0).getJSONArray("dict_list").stream()
                .filter(t -> "Sweetness".equals(((JSONObject) t).getString("taste_name"))).count());
    }

    /** A box picked for the dish and then turned off by the lunch box choice "No" is not stored with the dish. */
    @Test
    public void aLunchBoxTurnedOffIsNotStored() {
        AddDishTypeActivity type = openFromDishMenu(ownerAtHome(), R.string.add_dish, AddDishTypeActivity.class);
        seedGroup("Mains");
        // A box is added directly through the dish API with the session token and store id, so the
        // box list has Paper box to offer.
        post(18091, "apis/dish/info/addPack", new JSONObject().fluentPut("token", token).fluentPut("dep_id", storeId())
                .fluentPut("box_name", "Paper box").fluentPut("box_price", "0.80"));
        tap(type, R.string.add_dish_type1);
        AddDishActivity add = next(AddDishActivity.class);
        type(add, R.id.item_dish_price, "8.00");
        tap(add.findViewById(R.id.item_box));
        SubBoxActivity sub = next(SubBoxActivity.class);
        tap(sub.findViewById(R.id.item_lunch_box));
        LunchBoxActivity boxes = next(LunchBoxActivity.class);
        tap(boxes, "Paper box");
        tap(boxes.findViewById(R.id.save));
        returnResult(sub, boxes);
        tap(sub.findViewById(R.id.item_save));
        returnResult(add, sub);
        // Picking a box ticks check_lunch_box2. Tapping check_lunch_box1, the No choice, must then
        // keep the box off the stored dish.
        assertTrue(((CheckBox) add.findViewById(R.id.check_lunch_box2)).isChecked());
        tap(add.findViewById(R.id.check_lunch_box1));
        nameGroupUnitAndSave(add, "Rice", "碗");
        JSONObject dish = server.rows("dish").stream().filter(d -> "Rice".equals(d.getString("dish_name"))).findFirst().get();
        // The stored row must have no box value; assertNull passes whether the key is absent or
        // null.
        assertNull(dish.toString(), dish.get("box"));
    }

    /** A dish the menu-photo import stored, which has no tag, opens from the dish list of a store that has a tag. */
    @Test
    public void anImportedDishWithoutATagOpensInAStoreWithTags() {
        MainActivity main = ownerAtHome();
        DishTagManageActivity tags = openFromDishMenu(main, R.string.dish_tag_manage, DishTagManageActivity.class);
        // The tag Spicy is added before the import, so the store already has a tag when the
        // untagged dish is opened.
        type(tags.findViewById(R.id.et_value_serve), "Spicy");
        tap(tags.findViewById(R.id.right_btn_addServe));
        see(tags, "Spicy");
        // One recognised menu line with only a name and a first price, and no tag.
        MenuInfo line = new MenuInfo();
        line.setDishname("Laksa");
        line.setPrice1("12.00");
        // the recognised lines' list, reached by its route as in OcrDishTest
        ARouter.getInstance().build("/ocr/dishlist/activity").withSerializable("K_OCR_MENU_LIST", new ArrayList<>(Collections.singletonList(line)))
                .withInt("K_CURENT_DEPT_ID", storeId()).navigation();
        OcrDishListActivity ocr = next(OcrDishListActivity.class);
        tap(ocr.findViewById(R.id.btnSure));
        // The save toast marks that the imported list was stored.
        waitToast(ocr.getString(R.string.save_sucess));
        DishListActivity list = openFromDishMenu(main, R.string.dish_list, DishListActivity.class);
        tap(list.findViewById(R.id.btn_tab_right));
        tapRow(list, "Laksa", R.id.rl_item);
        AddDishActivity edit = next(AddDishActivity.class);
        ItemSelectedAndEditView name = edit.findViewById(R.id.item_dish_name);
        // The dish's fields load after the screen opens, so the wait is on the name field's value.
        idleUntil("the dish shown", () -> "Laksa".equals(name.getValue()));
        // The store's Spicy tag must still be offered on the edit screen, though the dish itself
        // has no tag.
        see(edit, "Spicy");
    }

    /** Types the name, picks the group "Mains" and the unit, saves. */
    private void nameGroupUnitAndSave(AddDishActivity add, String name, String unit) {
        type(add, R.id.item_dish_name, name);
        tap(add.findViewById(R.id.item_dish_group));
        AddDishGroupActivity groups = next(AddDishGroupActivity.class);
        tapRow(groups, "Mains  Mains", R.id.ll_item);
        tap(add.findViewById(R.id.item_dish_unit));
        tapRow(dialogView(), unit, R.id.ll_item_unit_item);
        tap(add.findViewById(R.id.item_save));
        idleUntil("the dish stored", () -> server.rows("dish").stream().anyMatch(d -> name.equals(d.getString("dish_name"))));
    }
}

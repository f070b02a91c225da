/*
 * Exercises the staff area of the owner app. Most tests reach their screen through the home tile
 * that opens a grid of staff entries, act on it, and then check both the server's rows and the
 * screen text. Setup that the screens do not cover is written directly before or alongside the
 * screen steps: job levels, attendance, a shift record and a staff account go through call(), and
 * a shift row is added to the server table. The helpers build on each other: staffList creates a
 * Waiter level before opening the list, and staffForm fills the whole add-staff form, so each test
 * varies only the password confirmation.
 */
package com.alvolio.manage.employ;

import android.Manifest;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.MoreActionActivity;
import com.alvolio.manage.activity.employ.attendance.AddEmployAttendanceActivity;
import com.alvolio.manage.activity.employ.attendance.EmployeeAttendanceActivity;
import com.alvolio.manage.activity.employ.employer.AddStaffActivity;
import com.alvolio.manage.activity.employ.employer.AddStaffFaceActivity;
import com.alvolio.manage.activity.employ.employer.StaffListActivity;
import com.alvolio.manage.activity.employ.level.AddStaffLevelActivity;
import com.alvolio.manage.activity.employ.level.StaffLevelActivity;
import com.alvolio.manage.activity.employ.operationlog.StaffOperateLogActivity;
import com.alvolio.manage.activity.employ.shift.ShiftActivity;
import com.alvolio.manage.activity.employ.shift.ShiftDetailActivity;
import com.alvolio.manage.activity.face.FaceDetectActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Staff, job levels and permissions, attendance, schedules, shifts, operation log. */
public class EmployeeTest extends EmployTestCase {

    /** Home "Staff" tile, then one entry of the staff grid. */
    private MoreActionActivity staffGrid(MainActivity main) {
        // The tile is found by its text, so the home screen must already show it to the logged-in
        // user.
        tap(main, main.getString(R.string.loyer_manage1));
        return next(MoreActionActivity.class);
    }

    /** An owner with the job level "Waiter", at the staff list. */
    private StaffListActivity staffList() {
        MainActivity main = ownerAtHome();
        // The level is created on the server before the list opens, so the level picker in the
        // add-staff form has a Waiter row to choose.
        addLevel("Waiter");
        MoreActionActivity grid = staffGrid(main);
        tap(grid, grid.getString(R.string.employ_list));
        return next(StaffListActivity.class);
    }

    /** The add-staff form filled in for a waiter, with the password confirmed as given. */
    private AddStaffActivity staffForm(StaffListActivity list, String confirm) {
        tap(list, list.getString(R.string.add_staff));
        AddStaffActivity add = next(AddStaffActivity.class);
        tap(add, R.id.item_staff_level);
        // The level picker opens as a dialog, and its row is chosen by text within the given row
        // id.
        tapRow(dialogView(), "Waiter", R.id.ll_item_unit_item);
        type(add, R.id.item_staff_name, "Mei Ling");
        type(add, R.id.item_email, "mei@example.com");
        type(add, R.id.item_tel_phone, "60129990001");
        type(add, R.id.item_pass, "abcd1");
        // The password is always abcd1, so passing the same text gives a valid form and any other
        // text hits the mismatch check.
        type(add, R.id.item_sure_pass, confirm);
        return add;
    }

    private void addLevel(String name) {
        // Creates a job level as the owner through the server. The reply is not read, so a failed
        // creation shows up only later, when the level is looked for.
        call("apis/company/put/classaddormodify", new JSONObject().fluentPut("dep_id", storeId())
                .fluentPut("class_name", name).fluentPut("cross_store", "0"));
    }

    private static String today() {
        // Day, month and year separated by slashes, joined with a time to build the attendance and
        // shift values in this class.
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    @Test
    public void ownerAddsStaffMemberWithLevel() {
        StaffListActivity list = staffList();
        AddStaffActivity add = staffForm(list, "abcd1");
        tap(add, add.getString(R.string.sex_woman));
        tap(add, R.id.item_save);
        waitToast(add.getString(R.string.add_success));
        // Row 0 of user is the owner, so the new staff member is the second row, at index 1.
        JSONObject staff = server.rows("user").get(1);
        assertEquals("Mei Ling", staff.getString("employ_name"));
        assertEquals("Waiter", staff.getString("class_name"));
        assertEquals(add.getString(R.string.sex_woman), staff.getString("sex"));
        waitFor(list, "Mei Ling");
    }

    @Test
    public void staffFormRefusesMismatchedPasswords() {
        AddStaffActivity add = staffForm(staffList(), "abcd2");
        tap(add, R.id.item_save);
        waitToast(add.getString(R.string.the_pass_inconsistent));
        // The owner's row is still the only user row, so the refused form stored nothing.
        assertEquals(1, server.rows("user").size());
    }

    // Face capture: the face SDK's licence check refuses, and the screen says so
    @Test
    public void faceCaptureStopsAtTheSdkLicenceRefusal() {
        StaffListActivity list = staffList();
        // Camera and storage permissions are granted before the form opens, so no permission
        // prompt stands between the add-face cell and the detector screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddStaffActivity add = staffForm(list, "abcd1");
        tap(add, R.id.item_save_and_add);
        AddStaffFaceActivity faces = next(AddStaffFaceActivity.class);
        // The add-face cell appears only once the face screen has loaded, so the test waits for it
        // instead of tapping at once.
        idleUntil("the add-face cell", () -> faces.findViewById(R.id.item_add_img) != null);
        tap(faces, R.id.item_add_img);
        FaceDetectActivity detect = next(FaceDetectActivity.class);
        String refusal = text(detect, R.id.tv_tips);
        // The tip text doubles as the assertion message, so a failure shows what the detector
        // screen said.
        assertTrue(refusal, refusal.contains("licence refused"));
        waitToast(refusal);
        // A refused licence must leave the face table empty.
        assertTrue(server.rows("face").isEmpty());
    }

    @Test
    public void ownerAddsJobLevelWithPermission() {
        MainActivity main = ownerAtHome();
        MoreActionActivity grid = staffGrid(main);
        tap(grid, grid.getString(R.string.rank_authority));
        StaffLevelActivity levels = next(StaffLevelActivity.class);
        tap(levels, levels.getString(R.string.add_level1));
        AddStaffLevelActivity add = next(AddStaffLevelActivity.class);
        type(add, R.id.item_level_name, "Supervisor");
        // Opens the Employee permission group row; the next tap ticks its Operation log entry by
        // text.
        tapRow(add, "Employee", R.id.ll_item);
        tap(add, "Operation log");
        tap(add, R.id.item_save);
        waitToast(add.getString(R.string.add_success));
        JSONObject level = server.rows("staffclass").stream()
                .filter(row -> "Supervisor".equals(row.getString("class_name"))).findFirst().orElse(null);
        assertNotNull(level);
        // chosen flattens the selected role codes into one string, so contains finds the code at
        // any position.
        assertTrue(chosen(level).contains("ROLE_EMPLOYEE_MGT_OPERATION_LOG"));
        waitFor(levels, "Supervisor");
    }

    /**
     * Collects the role_code of every role whose role_chose is "1", across every group of
     * receipt_role_list and then manager_role_list, with a space after each code. For example, one
     * manager group holding role A marked "1" and role B marked "0" gives "A ".
     */
    private static String chosen(JSONObject level) {
        StringBuilder out = new StringBuilder();
        for (String key : new String[]{"receipt_role_list", "manager_role_list"}) {
            JSONArray groups = level.getJSONArray(key);
            // The null check lets a level that lacks one of the two lists contribute nothing from
            // it instead of failing.
            for (int g = 0; groups != null && g < groups.size(); g++) {
                JSONArray roles = groups.getJSONObject(g).getJSONArray("role_list");
                for (int r = 0; r < roles.size(); r++) {
                    if ("1".equals(roles.getJSONObject(r).getString("role_chose"))) {
                        out.append(roles.getJSONObject(r).getString("role_code")).append(' ');
                    }
                }
            }
        }
        return out.toString();
    }

    @Test
    public void ownerAddsAttendanceForClockedInWorker() {
        MainActivity main = ownerAtHome();
        // A first clock-in is written through the server, so the attendance list already shows the
        // worker before the add screen opens.
        call("apis/company/attendanceadd", new JSONObject().fluentPut("dep_id", storeId()).fluentPut("worker_id", 77)
                .fluentPut("name", "Ahmad").fluentPut("time_in", today() + " 08:00").fluentPut("time_out", today() + " 12:00"));
        MoreActionActivity grid = staffGrid(main);
        tap(grid, grid.getString(R.string.loyer_work));
        EmployeeAttendanceActivity attendance = next(EmployeeAttendanceActivity.class);
        waitFor(attendance, "Ahmad");
        tap(attendance, R.string.add_new);
        AddEmployAttendanceActivity add = next(AddEmployAttendanceActivity.class);
        tap(add, R.id.item_save);
        // The save reaches the server asynchronously, so the test polls until a second attendance
        // row exists.
        idleUntil("the second clock-in stored", () -> server.rows("attendance").size() == 2);
        JSONObject row = server.rows("attendance").get(1);
        assertEquals("Ahmad", row.getString("name"));
        // The new row carries today at 09:00, not the 08:00 of the first row, so it comes from the
        // add form rather than being a copy of the earlier entry.
        assertEquals(today() + " 09:00", row.getString("time_in"));
        waitFor(attendance, "8.0"); // 09:00 to 17:00
        // The weekday is the JVM's current date in full English form; for example, a Monday gives
        // "Monday".
        waitFor(attendance, LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
    }

    // The schedules tile is kept behind "Coming soon!"
    @Test
    public void schedulesTileIsComingSoon() {
        MainActivity main = ownerAtHome();
        MoreActionActivity grid = staffGrid(main);
        tap(grid, grid.getString(R.string.work_scheme));
        waitToast("Coming soon!");
    }

    @Test
    public void ownerOpensShiftHandoverRecord() {
        // registerOwner is used instead of ownerAtHome because the config and the shift row must
        // exist before the login at the end of the setup.
        registerOwner();
        call("apis/dept/config/update", new JSONObject().fluentPut("dep_id", storeId()).fluentPut("shift_duty", "1"));
        JSONObject owner = server.rows("user").get(0);
        // The shift row goes straight into the server table with the owner's id as hand_over_id,
        // tying it to the user who then logs in.
        server.rows("shift").add(new JSONObject().fluentPut("id", 9001).fluentPut("dep_id", storeId())
                .fluentPut("hand_over_id", owner.get("id")).fluentPut("hand_over_name", "Owner").fluentPut("take_over_name", "Ahmad")
                .fluentPut("shift_time", today() + " 10:00:00").fluentPut("paid_orders_count", 12)
                .fluentPut("total_sales_amount", 345.5).fluentPut("note", "till ok"));
        MainActivity main = loginToMain(PHONE, PASSWORD);
        MoreActionActivity grid = staffGrid(main);
        tap(grid, grid.getString(R.string.shift_manage));
        ShiftActivity shifts = next(ShiftActivity.class);
        waitFor(shifts, "Ahmad");
        tapRow(shifts, "Ahmad", R.id.ll_item);
        ShiftDetailActivity detail = next(ShiftDetailActivity.class);
        // 12 is the paid_orders_count of the inserted row, and the taker name is its
        // take_over_name.
        assertEquals("12", text(detail, R.id.item_order_num));
        assertEquals("Ahmad", text(detail, R.id.item_shift_person4));
    }

    @Test
    public void operationLogListsWhatStaffDid() {
        MainActivity main = ownerAtHome();
        addLevel("Waiter");
        MoreActionActivity grid = staffGrid(main);
        tap(grid, grid.getString(R.string.operation_log));
        StaffOperateLogActivity log = next(StaffOperateLogActivity.class);
        // Creating the level is expected to write an operation-log entry. The test waits for its
        // note on screen and then finds the same note among the oplog rows.
        waitFor(log, "save job level Waiter");
        assertTrue(server.rows("oplog").stream().anyMatch(r -> "save job level Waiter".equals(r.getString("note"))));
    }

    // The rule the tests above rest on: staff log in with their level's permissions and see only those entries
    @Test
    public void staffSeeOnlyTheirLevelsEntries() {
        // The Auditor level is given only the operation-log role, inside one manager_role_list
        // group.
        registerOwner();
        JSONArray roles = new JSONArray();
        roles.add(new JSONObject().fluentPut("role_classify", "Employee").fluentPut("role_list", new JSONArray().fluentAdd(
                new JSONObject().fluentPut("role_code", "ROLE_EMPLOYEE_MGT_OPERATION_LOG").fluentPut("role_chose", "1"))));
        call("apis/company/put/classaddormodify", new JSONObject().fluentPut("dep_id", storeId()).fluentPut("class_name", "Auditor")
                .fluentPut("cross_store", "0").fluentPut("manager_role_list", roles));
        // The job_level_code the server assigned is read back, because the worker is created with
        // that code as class_id.
        String level = server.rows("staffclass").stream().filter(row -> "Auditor".equals(row.getString("class_name")))
                .findFirst().get().getString("job_level_code");
        // company_id is copied from the store's dept row so the worker belongs to the owner's
        // company.
        call("apis/company/put/workeradd", new JSONObject().fluentPut("dept_id", storeId()).fluentPut("class_id", level)
                .fluentPut("class_name", "Auditor").fluentPut("employ_name", "Nora").fluentPut("mobile_inf", "60129990002")
                .fluentPut("pwd", "pass1").fluentPut("company_id", server.rows("dept").get(0).get("company_id")));
        MainActivity main = loginToMain("60129990002", "pass1");
        MoreActionActivity grid = staffGrid(main);
        // Waiting for the permitted entry first proves the grid has rendered. Without it, the two
        // absence checks could pass on a screen that has not drawn yet.
        waitFor(grid, grid.getString(R.string.operation_log));
        assertTrue(!shows(grid.getWindow().getDecorView(), grid.getString(R.string.rank_authority)));
        assertTrue(!shows(grid.getWindow().getDecorView(), grid.getString(R.string.loyer_work)));
    }
}

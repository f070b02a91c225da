/*
 * Writes a small .xlsx to external storage, then imports it from the dish list. The file picker
 * returns the chosen file, the upload screen confirms it, and the dish must then appear in the
 * list and in the server's dish rows. writeSheet builds the workbook by hand as a zip holding a
 * shared-strings part and one sheet.
 */
package com.alvolio.manage.dish;

import android.Manifest;
import android.os.Environment;
import android.widget.ListView;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.dish.dishinfo.UploadDishExcelActivity;
import com.alvolio.manage.activity.dish.select.DishListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import me.rosuh.filepicker.FilePickerActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Import dishes from an Excel file picked on the device. */
public class ExcelImportTest extends DishTestCase {

    @Test
    public void importedDishesShowInDishList() throws Exception {
        // Camera and storage permissions are granted up front so the import flow does not stop at
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = Environment.getExternalStorageDirectory();
        // The storage directory is created so the file can be written and the picker can list it.
        dir.mkdirs();
        // The first row is a header and the second is the one dish to import.
        writeSheet(new File(dir, "menu.xlsx"), new String[][]{{"Name", "Price", "Group"}, {"Nasi lemak", "6.50", "Rice"}});

        DishListActivity list = openFromDishMenu(ownerAtHome(), R.string.dish_list, DishListActivity.class);
        tap(list.findViewById(R.id.btn_excel_in));
        FilePickerActivity picker = next(FilePickerActivity.class);
        // The file's row is found by its text, and its parent is the picker's ListView.
        ListView files = (ListView) findText(picker.getWindow().getDecorView(), "menu.xlsx").getParent();
        int position = files.indexOfChild(findText(files, "menu.xlsx"));
        // Clicks the row through the list's item-click path, passing the row's index as both
        // position and id.
        files.performItemClick(files.getChildAt(position), position, position);
        returnResult(list, picker);

        UploadDishExcelActivity upload = next(UploadDishExcelActivity.class);
        tap(upload.findViewById(R.id.item_sure));
        // The upload screen closes itself once the import succeeds.
        idleUntil("the upload screen closed", upload::isFinishing);
        see(list, "Nasi lemak");
        assertTrue(server.rows("dish").stream().anyMatch(d -> "Nasi lemak".equals(d.getString("dish_name"))
                && "6.50".equals(d.getString("dish_price"))));
    }

    /** A one-sheet .xlsx with the cells as shared strings. */
    private static void writeSheet(File file, String[][] cells) throws Exception {
        // shared lists every cell text in order, and each sheet cell points at its text by the
        // running index n.
        StringBuilder shared = new StringBuilder("<sst>");
        StringBuilder sheet = new StringBuilder("<worksheet><sheetData>");
        int n = 0;
        for (int r = 0; r < cells.length; r++) {
            sheet.append("<row r=\"").append(r + 1).append("\">");
            for (int c = 0; c < cells[r].length; c++) {
                shared.append("<si><t>").append(cells[r][c]).append("</t></si>");
                // The column letter is 'A' plus c, so row index 1 and column 2 give "C2". t="s"
                // marks the value as a shared-string index: the header cells get 0 to 2 and the
                // dish row gets 3 to 5.
                sheet.append("<c r=\"").append((char) ('A' + c)).append(r + 1).append("\" t=\"s\"><v>").append(n++).append("</v></c>");
            }
            sheet.append("</row>");
        }
        // try-with-resources closes the zip, which finishes the archive so the file can be read
        // back.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("xl/sharedStrings.xml"));
            // Each part's closing tag is added only here, after all rows and strings are in.
            zip.write(shared.append("</sst>").toString().getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("xl/worksheets/sheet1.xml"));
            zip.write(sheet.append("</sheetData></worksheet>").toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}

// Stand-in for FilePicker's me.rosuh.filepicker.filetype.ExcelFileType: .xls and .xlsx files.
package me.rosuh.filepicker.filetype;

public class ExcelFileType implements FileType {

    @Override
    public String getFileType() {
        return "Excel";
    }

    @Override
    public boolean verify(String fileName) {
        String name = fileName.toLowerCase();
        return name.endsWith(".xls") || name.endsWith(".xlsx");
    }
}

// Stand-in for FilePicker's me.rosuh.filepicker.filetype.FileType: a kind of file the picker can
// filter on.
package me.rosuh.filepicker.filetype;

public interface FileType {

    String getFileType();

    /**
     * True when the file name belongs to this type.
     */
    boolean verify(String fileName);
}

/*
 * Describes one local file by name, date, size and path, all strings set together by the single
 * four-argument constructor. Date and size are stored as formatted text, so comparing them as
 * strings orders by characters, not by value: "9" comes after "10".
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 导入的本地文件信息
 */
public class FileBean implements Serializable {
    private String file_name;
    private String file_date;
    private String file_size;
    private String file_path;

    /**
     * Argument order is name, date, size, path; because all four are String, swapping any two of
     * them still compiles.
     */
    public FileBean(String file_name, String file_date, String file_size, String file_path) {
        this.file_name = file_name;
        this.file_date = file_date;
        this.file_size = file_size;
        this.file_path = file_path;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_date() {
        return file_date;
    }

    public void setFile_date(String file_date) {
        this.file_date = file_date;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }
}

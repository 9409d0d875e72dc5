/*
 * Defines the tbfile row keyed by ClusterId, holding a FileId, an Extension and a Download flag.
 */
package com.velrotia.qpretest.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "tbfile")
public class FileRow {

    /**
     * The key is supplied by the caller, not generated.
     */
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "ClusterId")
    private int ClusterId;

    @ColumnInfo(name = "FileId")
    private String FileId;

    @ColumnInfo(name = "Extension")
    private String Extension;

    /**
     * The field is a primitive boolean, so it reads false when never set and is never NULL.
     */
    @ColumnInfo(name = "Download")
    private boolean Download;

    @Ignore
    public FileRow() {
    }

    public FileRow(int ClusterId, String FileId, String Extension, boolean Download) {
        this.ClusterId = ClusterId;
        this.FileId = FileId;
        this.Extension = Extension;
        this.Download = Download;
    }

    public int getClusterId() {
        return ClusterId;
    }

    public void setClusterId(int clusterId) {
        ClusterId = clusterId;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }

    public String getExtension() {
        return Extension;
    }

    public void setExtension(String extension) {
        Extension = extension;
    }

    public boolean getDownload() {
        return Download;
    }

    public void setDownload(boolean download) {
        Download = download;
    }
}

/*
 * Describes a permission request as a type code, a hint text, a grant flag and an optional Bundle.
 * It maps the type code to the Android permissions to request and to a matching list of
 * user-facing option labels. PERMISSION_SELECT_IMAGE is the only type recognized, so any other
 * type gets null from both lookup methods. The class is Parcelable and writes and reads its four
 * fields in one fixed order.
 */
package com.prilenia.xicheapp.data.event;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 *  权限申请的事件
 *
 */
public class PermissionEvent implements Parcelable {

    public static final int PERMISSION_SELECT_IMAGE = 1;

    /**
     * 申请权限的Tips
     */
    public String hintText;

    /**
     * 允许访问
     */
    public boolean allow;

    /**
     * 权限请求的类型
     */
    public int permissionType;

    public Bundle data;



    public PermissionEvent(int permissionType , String hintText) {
        this.permissionType = permissionType;
        this.hintText = hintText;
    }

    /**
     * Returns null for any type other than PERMISSION_SELECT_IMAGE, so callers must check the
     * result before iterating it.
     */
    public List<String> getPermissionByType(){
        if(permissionType == PERMISSION_SELECT_IMAGE){
            return getFilePermission();
        }
        return null;
    }

    public List<String> getPermissionNext(){
        if(permissionType == PERMISSION_SELECT_IMAGE){
            return getFilePermissionNext();
        }
        return null;
    }

    public List<String> getFilePermission(){
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // READ_MEDIA_IMAGES exists only from API 33. Older devices get three entries and API 33
        // and later get four.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        }
        return permissions;
    }

    public List<String> getFilePermissionNext(){
        List<String> permissions = new ArrayList<>();
        // Always two labels, camera then album, whatever the SDK level.
        permissions.add("拍照");
        permissions.add("相册");
        return permissions;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is hintText, permissionType, allow, data. readFromParcel and the Parcel
        // constructor read in the same order; changing one side alone would misread every field
        // after it.
        dest.writeString(this.hintText);
        dest.writeInt(this.permissionType);
        // Stored as byte 1 or 0. The read side treats any nonzero byte as true.
        dest.writeByte(this.allow ? (byte) 1 : (byte) 0);
        dest.writeBundle(this.data);
    }

    /**
     * Refills an existing instance from a Parcel written by writeToParcel, in the same field order
     * as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.hintText = source.readString();
        this.permissionType = source.readInt();
        this.allow = source.readByte() != 0;
        this.data = source.readBundle();
    }

    /**
     * Leaves permissionType at 0, which no lookup recognizes, so getPermissionByType returns null
     * until the type is set.
     */
    public PermissionEvent() {
    }

    protected PermissionEvent(Parcel in) {
        this.hintText = in.readString();
        this.permissionType = in.readInt();
        this.allow = in.readByte() != 0;
        this.data = in.readBundle();
    }

    /**
     * Parcelable requires this static field to be named CREATOR so the platform can rebuild
     * instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<PermissionEvent> CREATOR = new Parcelable.Creator<PermissionEvent>() {
        @Override
        public PermissionEvent createFromParcel(Parcel source) {
            return new PermissionEvent(source);
        }

        @Override
        public PermissionEvent[] newArray(int size) {
            return new PermissionEvent[size];
        }
    };
}

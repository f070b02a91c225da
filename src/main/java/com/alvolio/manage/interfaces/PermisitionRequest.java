/*
 * Six distinct int request codes, 1 to 6, so the result of each permission request can be told
 * apart.
 */
package com.alvolio.manage.interfaces;

public interface PermisitionRequest {
    int PERMISSIONS_CODE_QRCODE = 0x01;
    int PERMISSIONS_CODE_PHOTO_LIBRARY = 0x02;
    int PERMISSIONS_BLUE_TOOTH = 0x03;
    int PERMISSIONS_CODE_STORAGE = 0x04;
    int PERMISSIONS_CODE_ADDRESS = 0x05;
    int PERMISSIONS_CODE_FACE = 0x06;
}

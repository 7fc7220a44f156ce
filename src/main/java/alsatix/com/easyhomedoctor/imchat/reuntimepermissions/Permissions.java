/*
 * Three-state outcome for a permission lookup, visible only inside this package.
 */
package alsatix.com.easyhomedoctor.imchat.reuntimepermissions;

enum Permissions {
    GRANTED, DENIED, NOT_FOUND
}

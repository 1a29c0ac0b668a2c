package br.com.draririo.permissions_lib

/**
 * Display name of a permission and its Portuguese article, "o" or "a".
 */
public interface PermissionTypeName {
    val permissionName:String
    val namePreposition:String
}

/*
 * Defines the custom KW_SDK_BROADCAST permission name as a constant in a nested permission class.
 */
package com.jalvato.slither.game;

public final class Manifest
{ 
    // 声明一些Permission
	 public static final class permission 
	 {
		 public static final String KW_SDK_BROADCAST="com.jalvato.slither.game.permission.KW_SDK_BROADCAST";
	 }
}

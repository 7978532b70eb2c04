/*
 * Declares an adapter class that has no fields or methods.
 */
package com.calnovo.chat.adapter;

public class AddFriendListViewAdapter {
}

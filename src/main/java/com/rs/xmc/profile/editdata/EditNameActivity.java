package com.rs.xmc.profile.editdata;

/**
 * Edits the display name: the plain text editor, returning the name under "value".
 */
public class EditNameActivity extends EditStringActivity {
}

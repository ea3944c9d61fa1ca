/*
 * Callback that receives the Candidate picked in a SelectPopupWindow list.
 */
package com.valdenia.littleceo.ui;

import com.valdenia.littleceo.model.Candidate;

public abstract interface OnSelectListener
{
    public abstract void onSelect(Candidate item);
}

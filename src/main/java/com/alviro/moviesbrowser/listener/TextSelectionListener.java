/*
 * Callback that reports selected text and changes to a selection, each passed as a string.
 */
package com.alviro.moviesbrowser.listener;

public interface TextSelectionListener {
    void onTextSelected(String selectedText);
    void onTextChanged(String selectedText);
}

package com.milevex.weizhang.module.selectorpay;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forces the search screen's plate field to upper case as the user types.
 */
class PlateTextWatcher implements TextWatcher {
    final S03_IllegalSeach owner;

    PlateTextWatcher(S03_IllegalSeach owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Detached while setting the text, which would otherwise call this again.
        owner.etPlate.removeTextChangedListener(this);
        // The whole text is replaced on every change, even when it is already upper case.
        owner.etPlate.setText(s.toString().toUpperCase());
        // The caret goes to the end after each keystroke, even after an edit mid-text.
        owner.etPlate.setSelection(s.toString().length());
        owner.etPlate.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}
}

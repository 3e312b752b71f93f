package com.belnero.merchant.photo;

/**
 * Single or multiple choice in the pickers. toString() gives the picker's mode number
 * (VideoPickerActivity.MODE_SINGLE / MODE_MULTI), which the launch intent parses as an int.
 */
public enum SelectModel {
    SINGLE {
        @Override
        public String toString() {
            return "0";
        }
    },
    MULTI {
        @Override
        public String toString() {
            return "1";
        }
    }
}

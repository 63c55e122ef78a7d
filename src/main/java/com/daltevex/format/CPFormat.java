/*
 * Contract for turning values into text and back. Format takes a flag for text shown while
 * editing, and parse reports failure as a ParsingException carrying the offset of the error.
 * Alignment and a class name describe how the text is shown.
 */
package com.daltevex.format;

public interface CPFormat {

    enum HorizontalAlignment {
        Left, Center, Right
    }

    class ParsingException extends Exception {
        /**
         * Set once by the constructor and returned unchanged by getErrorOffset.
         */
        private final int errorOffset;

        public ParsingException(String message, int errorOffset) {
            super(message);
            this.errorOffset = errorOffset;
        }

        public int getErrorOffset() {
            return errorOffset;
        }
    }

    String format(Object value, boolean editing);

    Object parse(String string) throws ParsingException;

    HorizontalAlignment getHorizontalAlignment();

    String getClassName();
}

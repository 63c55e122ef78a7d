/*
 * Abstract base for FormatFactory implementations; it implements none of the factory methods.
 */
package com.daltevex.format;

public abstract class AbstractFormatFactory implements FormatFactory {
}

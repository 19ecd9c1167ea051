/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.torbedor.iReader.bookshelf_cartoon;

public class DataBindingInfo {}

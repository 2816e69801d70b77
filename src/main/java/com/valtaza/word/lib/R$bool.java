/*
 * Declares an empty final class with no fields or methods.
 */
package com.valtaza.word.lib;

public final class R$bool {}

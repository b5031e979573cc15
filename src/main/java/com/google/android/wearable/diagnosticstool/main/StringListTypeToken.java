package com.google.android.wearable.diagnosticstool.main;

import java.util.List;

import unnamed.TypeToken;

/**
 * Subclass of TypeToken with its type argument fixed to List<String>. It adds no members.
 */
public class StringListTypeToken extends TypeToken<List<String>> {
}

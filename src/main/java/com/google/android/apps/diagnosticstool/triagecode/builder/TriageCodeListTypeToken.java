package com.google.android.apps.diagnosticstool.triagecode.builder;

import java.util.List;

import unnamed.TriageCodesModel;
import unnamed.TypeToken;

/**
 * The type of the triage-code table, a list of TriageCodesModel.
 */
public class TriageCodeListTypeToken extends TypeToken<List<TriageCodesModel>> {
}

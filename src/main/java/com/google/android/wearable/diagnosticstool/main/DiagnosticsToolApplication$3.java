package com.google.android.wearable.diagnosticstool.main;

import java.util.List;

import unnamed.cha;

/**
 * Subclass of cha with its type argument fixed to List<String>. It adds no members.
 */
public class DiagnosticsToolApplication$3 extends cha<List<String>> {
}

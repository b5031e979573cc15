/*
 * Converts TriageCodesModel to and from JSON by hand. write emits the six fields under fixed names
 * in a fixed order. read fills a TriageCodesModelBuilder whose fields are all preset before any
 * key is read, so the JSON may omit, null or reorder keys. The String and Boolean adapters come
 * from the supplied Gson on first use and are cached in volatile fields shared by both directions.
 */
package unnamed;

import java.io.IOException;

public final class TriageCodesModelAdapter extends TypeAdapter {
  /**
   * Cached lazily; stays null until the first field that needs it is written or read.
   */
  private volatile TypeAdapter stringAdapter;
  private volatile TypeAdapter booleanAdapter;
  private final Gson gson;

    public TriageCodesModelAdapter(Gson gson2) {
        this.gson = gson2;
    }

    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        TriageCodesModel model = (TriageCodesModel) value;
        // A null model becomes a JSON null rather than an object.
        if (model == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("triageGroupName");
        // Each field re-reads the cache, so only the first lookup calls gson.getAdapter and later
        // fields reuse the stored adapter.
        TypeAdapter stringAdapter2 = this.stringAdapter;
        if (stringAdapter2 == null) {
            stringAdapter2 = this.gson.getAdapter(String.class);
            this.stringAdapter = stringAdapter2;
        }
        stringAdapter2.write(out, model.triageGroupName);
        out.name("triageCodeNumber");
        TypeAdapter stringAdapter3 = this.stringAdapter;
        if (stringAdapter3 == null) {
            stringAdapter3 = this.gson.getAdapter(String.class);
            this.stringAdapter = stringAdapter3;
        }
        stringAdapter3.write(out, model.triageCodeNumber);
        out.name("triageCodeDescription");
        TypeAdapter stringAdapter4 = this.stringAdapter;
        if (stringAdapter4 == null) {
            stringAdapter4 = this.gson.getAdapter(String.class);
            this.stringAdapter = stringAdapter4;
        }
        stringAdapter4.write(out, model.triageCodeDescription);
        out.name("coveredByApp");
        TypeAdapter stringAdapter5 = this.stringAdapter;
        if (stringAdapter5 == null) {
            stringAdapter5 = this.gson.getAdapter(String.class);
            this.stringAdapter = stringAdapter5;
        }
        stringAdapter5.write(out, model.coveredByApp);
        out.name("checked");
        TypeAdapter booleanAdapter2 = this.booleanAdapter;
        if (booleanAdapter2 == null) {
            booleanAdapter2 = this.gson.getAdapter(Boolean.class);
            this.booleanAdapter = booleanAdapter2;
        }
        // checked is boxed to Boolean before the Boolean adapter writes it.
        booleanAdapter2.write(out, model.checked);
        out.name("triageSubGroup");
        TypeAdapter stringAdapter6 = this.stringAdapter;
        if (stringAdapter6 == null) {
            stringAdapter6 = this.gson.getAdapter(String.class);
            this.stringAdapter = stringAdapter6;
        }
        stringAdapter6.write(out, model.triageSubGroup);
        out.endObject();
    }

    @Override
    public final Object read(JsonInput in) throws IOException {
        // When peek reports 9, the value is consumed with nextNull and the whole model decodes to
        // null.
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        in.beginObject();
        Gson builder = TriageCodesModel.settings;
        TriageCodesModelBuilder triageCodesModelBuilder = new TriageCodesModelBuilder();
        // Every field is preset, and setChecked also marks checked as set, so build() below
        // succeeds even when the object has none of these keys.
        triageCodesModelBuilder.setTriageGroupName("");
        triageCodesModelBuilder.setTriageCodeNumber("");
        triageCodesModelBuilder.setTriageCodeDescription("");
        triageCodesModelBuilder.setCoveredByApp("");
        triageCodesModelBuilder.setChecked(false);
        triageCodesModelBuilder.setTriageSubGroup("");
        while (in.hasNext()) {
            String nextName = in.nextName();
            // A key whose value peeks as 9 is consumed as null and leaves that field at its
            // preset.
            if (in.peek() == 9) {
                in.nextNull();
            } else {
                nextName.hashCode();
                // Names are matched exactly and case-sensitively. For
                // {"triageCodeNumber":"A1","extra":5}, only the number changes, the unknown extra
                // value is skipped whole, and the other five fields keep their presets.
                if (nextName.equals("triageGroupName")) {
                    TypeAdapter triageGroupNameAdapter = this.stringAdapter;
                    if (triageGroupNameAdapter == null) {
                        triageGroupNameAdapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = triageGroupNameAdapter;
                    }
                    triageCodesModelBuilder.setTriageGroupName((String) triageGroupNameAdapter.read(in));
                } else if (nextName.equals("triageCodeNumber")) {
                    TypeAdapter triageGroupNameAdapter = this.stringAdapter;
                    if (triageGroupNameAdapter == null) {
                        triageGroupNameAdapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = triageGroupNameAdapter;
                    }
                    triageCodesModelBuilder.setTriageCodeNumber((String) triageGroupNameAdapter.read(in));
                } else if (nextName.equals("triageCodeDescription")) {
                    TypeAdapter triageGroupNameAdapter = this.stringAdapter;
                    if (triageGroupNameAdapter == null) {
                        triageGroupNameAdapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = triageGroupNameAdapter;
                    }
                    triageCodesModelBuilder.setTriageCodeDescription((String) triageGroupNameAdapter.read(in));
                } else if (nextName.equals("coveredByApp")) {
                    TypeAdapter triageGroupNameAdapter = this.stringAdapter;
                    if (triageGroupNameAdapter == null) {
                        triageGroupNameAdapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = triageGroupNameAdapter;
                    }
                    triageCodesModelBuilder.setCoveredByApp((String) triageGroupNameAdapter.read(in));
                } else if (nextName.equals("checked")) {
                    TypeAdapter triageGroupNameAdapter = this.booleanAdapter;
                    if (triageGroupNameAdapter == null) {
                        triageGroupNameAdapter = this.gson.getAdapter(Boolean.class);
                        this.booleanAdapter = triageGroupNameAdapter;
                    }
                    // The Boolean result is unboxed for setChecked; JSON nulls never reach this
                    // point because they are diverted above.
                    triageCodesModelBuilder.setChecked((Boolean) triageGroupNameAdapter.read(in));
                } else if (nextName.equals("triageSubGroup")) {
                    TypeAdapter triageGroupNameAdapter = this.stringAdapter;
                    if (triageGroupNameAdapter == null) {
                        triageGroupNameAdapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = triageGroupNameAdapter;
                    }
                    triageCodesModelBuilder.setTriageSubGroup((String) triageGroupNameAdapter.read(in));
                } else {
                    // skipValue consumes a nested array or object in full, which keeps the reader
                    // aligned on the next key.
                    in.skipValue();
                }
            }
        }
        in.endObject();
        return triageCodesModelBuilder.build();
    }

    @Override
    public final String toString() {
        return "TypeAdapter(TriageCodesModel)";
    }
}

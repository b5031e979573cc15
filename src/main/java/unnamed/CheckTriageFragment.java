/*
 * Shows a checklist of triage codes for one check and ties it to a triage view model. onCreate
 * reads the check name and failure code list from the arguments, filters the repository's codes
 * for that check, marks the entries that match a failure code as checked, and fetches the view
 * model from the activity's store. onCreateView then puts the list in a grouped adapter on a
 * wearable recycler view. So onCreate must run before onCreateView, which reads checks.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.wear.ambient.AmbientMode;
import androidx.wear.widget.WearableRecyclerView;
import com.google.android.wearable.diagnosticstool.R;

import java.util.stream.IntStream;

import java.util.ArrayList;
import java.util.List;

public final class CheckTriageFragment extends DialogFragment
{
    private String checkName;
    public List checks;
    private ImmutableList failureCodes;
    public TriageViewModel viewModel;

    /**
     * Starts with an empty failure list, so the field is not null before onCreate replaces it from
     * the arguments.
     */
    public CheckTriageFragment()
    {
        int i = ImmutableList.FLAGS;
        failureCodes = RegularImmutableList.EMPTY;
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        Bundle bundle2 = arguments;
        TransactionUtilsKt.checkArgument(bundle2.containsKey("check_name"));
        TransactionUtilsKt.checkArgument(bundle2.containsKey("failure triage code"));
        checkName = bundle2.getString("check_name");
        failureCodes = ImmutableList.copyOf(bundle2.getStringArrayList("failure triage code"));
        TriageCodeRepository repository = ActivityHelper.getTriageRepository(getContext());
        Context context = repository.context;
        String name = checkName;
        ImmutableList matching;
        // The sensor check shows its own subset of triage codes; others match by check name.
        if (TextUtils.equals(name, context.getString(R.string.other_defects)))
        {
            matching = (ImmutableList)repository.triageCodes.stream().filter(new SensorFilter(3)).collect(ImmutableListCollectors.TO_IMMUTABLE_LIST);
        } else
        {
            matching = (ImmutableList)repository.triageCodes.stream().filter(new ResourceMatchPredicate(name, 1)).collect(ImmutableListCollectors.TO_IMMUTABLE_LIST);
        }
        // The filtered result goes into a mutable ArrayList because matched entries are replaced
        // in place below.
        checks = new ArrayList<>(matching);
        if (!failureCodes.isEmpty())
        {
            List codes = failureCodes;
            int j = 0;
            for (int k = codes.size(); j < k; j++)
            {
                String code = (String)codes.get(j);
                // Takes the first index in checks that IndexPredicate accepts for this code, or -1
                // when none does. So each failure code marks at most one entry, and codes with no
                // match are skipped.
                int l = IntStream.range(0, checks.size()).filter(new IndexPredicate(this, code, 2)).findFirst().orElse(-1);
                if (l >= 0)
                {
                    List list = checks;
                    TriageCodesModel model = (TriageCodesModel)list.get(l);
                    // The entry is rebuilt with checked set, and the rebuilt value takes the old
                    // one's index. Example: failure codes [A, B] where only A matches index 2
                    // leave checks[2] as a checked copy and change nothing for B.
                    TriageCodesModelBuilder builder = new TriageCodesModelBuilder(model);
                    builder.setChecked(true);
                    list.set(l, builder.build());
                }
            }

        }
        FragmentActivity activity = getActivity();
        // Calling getClass on the activity, the factory and the extras works as a null check: a
        // null value throws NullPointerException at that line.
        activity.getClass();
        ComponentHelper componenthelper = activity.getViewModelStore();
        ViewModelFactory viewmodelfactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = ViewModelHelper.getCreationExtras(activity);
        viewmodelfactory.getClass();
        extras.getClass();
        // The view model comes from the activity's store, not the fragment's own.
        viewModel = (TriageViewModel)ViewModelHelper.get(TriageViewModel.class, new ViewModelProvider(componenthelper, viewmodelfactory, extras));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(R.layout.fragment_check_triage, viewgroup, false);
        GroupedAdapter adapter = new GroupedAdapter(ImmutableList.copyOf(checks));
        // TriageCheckListener later casts this controller's target back to CheckTriageFragment to
        // reach viewModel, so the target must be this fragment.
        adapter.ambientController = new AmbientMode.AmbientController(this, null);
        LinearLayoutManager manager = new LinearLayoutManager();
        WearableRecyclerView recyclerView = (WearableRecyclerView)view.findViewById(R.id.triage_recycler);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        if (TextUtils.equals(checkName, getString(R.string.other_defects)))
        {
            // Only the other_defects list gets dividers, drawn along the layout manager's
            // orientation.
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), manager.mOrientation));
        }
        return view;
    }
}

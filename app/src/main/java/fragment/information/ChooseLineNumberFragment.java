/*
 * The fragment lists the bus lines for one city id and day order in a RecyclerView, loaded once
 * from GetBusLineListByYeshuv and parsed by Gson. After the list arrives, each edit of the search
 * field runs a SetContentToList task that filters the cached lines by case-insensitive name prefix
 * off the main thread. The task then binds a new LineNumberAdapter and toggles not_found_tv to
 * show when nothing matches. The adapter sends taps back through OnLineItemClick to onItemClick,
 * which stores the line in the activity-scoped LineSearchViewModel and pops this fragment.
 */
package fragment.information;

import adapter.information.LineNumberAdapter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import classes.information.BusLine;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.controller.KeyboardManager;
import com.obmevia.library.controller.activity.SuperActivity;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;

import main.BaseFragment;

import viewmodels.LineSearchViewModel;

import web.information.GetBusLineListByYeshuv;

/**
 * The fragment is its own adapter click listener, so every adapter it creates is handed this
 * instance.
 */
public class ChooseLineNumberFragment extends BaseFragment implements LineNumberAdapter.OnLineItemClick
{
	public static final String TAG = "ChooseLineNumberFragmen";

	OnComplete<BusLine> onComplete;

	RecyclerView list;
	LineNumberAdapter adapter;

	EditText search_ed;

	LinearLayout.LayoutParams layoutParams;

	RelativeLayout.LayoutParams layoutParams2;

	/**
	 * Defaults to 0 with the no-argument constructor, and that 0 is then the city id sent in the
	 * request.
	 */
	int CityId = 0;

	ArrayList<BusLine> objects;

	/**
	 * Passed unchanged into the request next to CityId; it stays null with the no-argument
	 * constructor.
	 */
	String dayOrder;
	private LineSearchViewModel viewModel;

	public ChooseLineNumberFragment()
	{
	}

	public ChooseLineNumberFragment(int cityId,
			String dayOrder, OnComplete<BusLine> onComplete)
	{
		CityId = cityId;
		this.dayOrder = dayOrder;
		this.onComplete = onComplete;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity scope lets the fragment that opened this picker read the chosen line from
		// the same view model.
		viewModel = ViewModelProviders.of(getActivity()).get(LineSearchViewModel.class);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		fragmentRoot = inflater.inflate(R.layout.fragment_choose_line_number, container, false);
		initViews();
		return fragmentRoot;
	}

	private void initViews()
	{
		UIUtils.applyCustomFont(fragmentRoot.findViewById(R.id.warp_all), App.typeRegular);

		TextView title = (TextView) fragmentRoot.findViewById(R.id.title_txt);

		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((App.screenHeight * 0.0688)));
		// With screenHeight 1920 this gives height 132, top margin 86 and bottom margin 64 after
		// truncation.
		layoutParams.setMargins(0, (int) ((App.screenHeight * 0.0448)), 0, (int) ((App.screenHeight * 0.0338)));

		search_ed = (EditText) fragmentRoot.findViewById(R.id.search_ed);
		search_ed.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				if (objects != null)
					load();
			}
		});

		// Each later assignment replaces the field, so only the last MATCH_PARENT params remain in
		// it; with screenWidth 1080 this one is 540 wide and the next 207.
		layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.5), (int) (App.screenHeight * 0.0688));

		TextView destination = (TextView) fragmentRoot.findViewById(R.id.destination_txt);

		layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.1917),
				(int) (App.screenHeight * 0.0688));

		TextView line = (TextView) fragmentRoot.findViewById(R.id.line_txt);

		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (App.screenHeight * 0.0688));

		TextView company = (TextView) fragmentRoot.findViewById(R.id.coumpany_txt);

		list = (RecyclerView) fragmentRoot.findViewById(R.id.list);
		list.setLayoutManager(new LinearLayoutManager(getActivity()));

		((TextView)fragmentRoot.findViewById(R.id.not_found_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (App.topbarTextHeight*1.1));
		// The request uses the CityId and dayOrder given to the constructor.
		new WebExecutor(getSuperActivity(), new GetBusLineListByYeshuv(CityId, dayOrder),
				new OnComplete<String>()
				{
					@Override
					public void complete(String arg0)
					{
						// The reply may arrive after the fragment has left its activity, so
						// nothing is bound then.
						if (getActivity() == null)
							return;
						// A reply with a bracket is taken as a JSON array of BusLine; anything
						// else is shown as a message.
						if (arg0.contains("["))
						{
							Gson gson = new Gson();
							objects = gson.fromJson(arg0, new TypeToken<ArrayList<BusLine>>()
							{
							}.getType());
							adapter = new LineNumberAdapter(getSuperActivity(), 0, objects,ChooseLineNumberFragment.this);
							list.setAdapter(adapter);
							// The empty-state label shows only when the server returned an empty
							// array.
							fragmentRoot.findViewById(R.id.not_found_tv).setVisibility(objects.size() > 0 ? View.GONE : View.VISIBLE);
						}
						else
							showToast(arg0);
					}
				}).showProgress(true).execute();
	}

	/**
	 * Each edit snapshots the current text; serial AsyncTask execution binds the results in edit
	 * order.
	 */
	public void load()
	{
		new SetContentToList(getBaseActivity(), objects, search_ed.getText().toString(),
				list).execute();
	}

	public class SetContentToList extends AsyncTask<String, File, ArrayList<BusLine>>
	{
		SuperActivity activity;

		ArrayList<BusLine> arr;

		String s;

		RecyclerView lst;

		public SetContentToList(SuperActivity activity, ArrayList<BusLine> arr, String s,
				RecyclerView lst)
		{
			this.activity = activity;
			this.arr = arr;
			this.s = s;
			this.lst = lst;
		}

		@Override
		protected ArrayList<BusLine> doInBackground(String... params)
		{
			ArrayList<BusLine> l = new ArrayList<BusLine>();
			for (BusLine c : arr)
			{
				// Matches on the start of the name ignoring case, so "1" keeps lines named "1" and
				// "14" but not "21", and an empty search keeps all.
				if (c.getNAME().toLowerCase().startsWith(s.toLowerCase()))
					l.add(c);
			}
			return l;
		}

		protected void onPostExecute(ArrayList<BusLine> result)
		{
			// A task that ends after the fragment has left its activity has nothing to show.
			if (!isAdded())
				return;
			adapter = new LineNumberAdapter(getSuperActivity(), 0, result,ChooseLineNumberFragment.this);
			// A new adapter replaces the old one on each filter rather than updating it in place.
			lst.setAdapter(adapter);
			((TextView) fragmentRoot.findViewById(R.id.not_found_tv)).setText(
					getResources().getString(R.string.not_found));
			// With no prefix match, the label now shows the not_found text.
			if (fragmentRoot != null)
				fragmentRoot.findViewById(R.id.not_found_tv).setVisibility(result.size() > 0 ? View.GONE : View.VISIBLE);
			super.onPostExecute(result);
		}
	}

	@Override
	public void onItemClick(BusLine busLine) {
		if (KeyboardManager.isKeyboardShown())
			KeyboardManager.hideKeyboard();
		viewModel.setBusLine(busLine);
		doBackPress();
	}

	@Override
	public void doBackPress()
	{
		// Without an activity there is no fragment manager to pop from.
		if (getActivity() == null)
			return;
		getActivity().getSupportFragmentManager().popBackStack();
	}

	public void onClickActionBarMenu()
	{
		// Delegates to MainActivity's static handler.
		MainActivity.onClickActionBarMenu();
	}

}

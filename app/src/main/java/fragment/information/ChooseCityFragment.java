/*
 * The fragment fills a ListView with cities fetched once through WebExecutor and parsed by Gson.
 * After that, each edit of the search field starts a SetContentToList task that filters the cached
 * objects on a worker thread and binds a new SearchCityAdapter on the main thread. A pick goes
 * through the activity-scoped LineSearchViewModel, so other fragments of the same activity can
 * read it.
 */
package fragment.information;

import adapter.information.SearchCityAdapter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import classes.information.City;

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

import web.information.GetCityList;

/**
 * Lets the user pick a city. The list comes from the server once and is narrowed by name prefix as
 * the user types. A pick is written to the shared view model, this fragment pops itself and the
 * pick goes to onComplete, if one was given.
 */
public class ChooseCityFragment extends BaseFragment
{
	public static final String TAG = "ChooseCityFragment";

	ListView list;
	SearchCityAdapter adapter;

	EditText search_ed;

	LinearLayout.LayoutParams layoutParams;

	RelativeLayout.LayoutParams layoutParams2;

	/**
	 * Only the one-argument constructor sets this; after the no-argument constructor it stays
	 * null, which is why the click handler checks it.
	 */
	OnComplete<City> onComplete;
	private LineSearchViewModel viewModel;

	public ChooseCityFragment()
	{
	}

	public ChooseCityFragment(OnComplete<City> onComplete)
	{
		super();
		this.onComplete = onComplete;
	}

	/**
	 * Stays null until the server reply is parsed, and the text watcher uses that to skip
	 * filtering before then.
	 */
	ArrayList<City> objects;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Scoping to the activity instead of the fragment makes every fragment of this activity
		// get the same LineSearchViewModel instance.
		viewModel = ViewModelProviders.of(getActivity()).get(LineSearchViewModel.class);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		fragmentRoot = inflater.inflate(R.layout.fragment_choose_city, container, false);
		initViews();
		return fragmentRoot;
	}

	private void initViews()
	{
		UIUtils.applyCustomFont(fragmentRoot.findViewById(R.id.warp_all), App.typeRegular);
		fragmentRoot.findViewById(R.id.warp_top_bar).setLayoutParams(
				new LinearLayout.LayoutParams(App.screenWidth, App.topbarHeight));
		fragmentRoot.findViewById(R.id.warp_top_bar)
				.setBackgroundResource(R.drawable.topbar);

		TextView title = (TextView) fragmentRoot.findViewById(R.id.title_txt);

		// Sizes are fractions of the screen height: with screenHeight 1920 the height is 132, the
		// top margin 104 and the bottom margin 23, each cast truncating.
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				(int) ((App.screenHeight * 0.0688)));
		layoutParams.setMargins(0, (int) (App.screenHeight * 0.0546), 0,
				(int) (App.screenHeight * 0.0120));

		search_ed = (EditText) fragmentRoot.findViewById(R.id.search_ed);
		search_ed.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				if (objects != null)
					load();
			}
		});

		// With a 1080 by 1920 screen this is 102 wide and 84 high, with a left margin of 46.
		layoutParams2 = new RelativeLayout.LayoutParams(
				(int) ((App.screenWidth * 0.0953)), (int) ((App.screenHeight * 0.04427)));
		layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams2.setMargins((int) (App.screenWidth * 0.0426), 0, 0, 0);

		list = (ListView) fragmentRoot.findViewById(R.id.list);
		// A keyboard or trackball selection only marks a city; Enter on it then picks it as a tap
		// does, through the click listener.
		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id)
			{
				if (KeyboardManager.isKeyboardShown())
					KeyboardManager.hideKeyboard();
				// The city is read from the adapter currently bound to the list, so after
				// filtering the position maps into the filtered result, not into objects.
				viewModel.setLineCity((City) parent.getAdapter().getItem(position));

				// The pop is requested before onComplete runs, so the callback fires while this
				// fragment is still leaving.
				doBackPress();
				if (onComplete != null)
					onComplete.complete((City) parent.getAdapter().getItem(position));
			}
		});
		new WebExecutor(getSuperActivity(), new GetCityList(),
				new OnComplete<String>()
				{
					@Override
					public void complete(String arg0)
					{
						// The reply can arrive after the fragment has left its activity; returning
						// here avoids building an adapter with a null context.
						if (getActivity() == null)
							return;
						// Any reply containing a bracket is parsed as a JSON array of City; any
						// other text is shown to the user as a message.
						if (arg0.contains("["))
						{
							Gson gson = new Gson();
							objects = gson.fromJson(arg0, new TypeToken<ArrayList<City>>()
							{
							}.getType());
							// The empty string fills the slot that onPostExecute later fills with
							// the typed search text.
							adapter = new SearchCityAdapter(getActivity(), 0, objects, "");
							list.setAdapter(adapter);
						}
						else
							showToast(arg0);
					}
				}).showProgress(true).execute();
	}

	public void load()
	{
		// Each edit starts a new task with a snapshot of the current text; execute runs AsyncTasks
		// one at a time in order, so the result of the last edit is bound last.
		new SetContentToList(getBaseActivity(), objects, search_ed.getText().toString(),
				list).execute();
	}

	public class SetContentToList extends AsyncTask<String, File, ArrayList<City>>
	{
		SuperActivity activity;

		ArrayList<City> arr;

		String s;

		ListView lst;

		public SetContentToList(SuperActivity activity, ArrayList<City> arr, String s,
				ListView lst)
		{
			this.activity = activity;
			this.arr = arr;
			this.s = s;
			this.lst = lst;
		}

		@Override
		protected ArrayList<City> doInBackground(String... params)
		{
			ArrayList<City> l = new ArrayList<City>();
			for (City c : arr)
			{
				// The match is case-insensitive on the start of the name: "ne" keeps "New Town"
				// but not "Old New", and an empty search keeps every city.
				if (c.getNAME().toLowerCase().startsWith(s.toLowerCase()))
					l.add(c);
			}
			return l;
		}

		protected void onPostExecute(ArrayList<City> result)
		{
			// The search text is read again at bind time rather than taken from s, so the adapter
			// gets what the field holds now.
			adapter = new SearchCityAdapter(getActivity(), 0, result,
					search_ed.getText().toString());
			lst.setAdapter(adapter);
			super.onPostExecute(result);
		}
	}

	@Override
	public void doBackPress()
	{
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

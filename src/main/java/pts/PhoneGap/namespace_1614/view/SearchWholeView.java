/*
 * Builds a search screen where the user picks one of four result types, fetches matching results
 * over HTTP on a worker thread and lists them, then turns a tapped row into a detail URL for a
 * listener. A click on the search button or a type button builds a search URL from the trimmed
 * text and calls addDataToView, which starts a SearchWholeRunnable. The runnable fetches and
 * parses the answer and posts it to SearchWholeHandler, which stores the list and sets its adapter
 * on the handler's thread. Each search takes a number from searchCount so that answers of replaced
 * searches are dropped, and the row click listener reads the list and type last stored by the
 * handler.
 */
package pts.PhoneGap.namespace_1614.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import pts.PhoneGap.namespace_1614.MainActivity;
import pts.PhoneGap.namespace_1614.R;
import pts.PhoneGap.namespace_1614.adapter.ContentPageAdapter;
import pts.PhoneGap.namespace_1614.adapter.ContentPageNewsAdapter;
import pts.PhoneGap.namespace_1614.adapter.MerchantListAdapter;
import pts.PhoneGap.namespace_1614.adapter.NewTobuyListAdapter;
import pts.PhoneGap.namespace_1614.control.ChangeButtonBackground;
import pts.PhoneGap.namespace_1614.control.GetDateFromHttp;
import pts.PhoneGap.namespace_1614.control.ParseDate;
import pts.PhoneGap.namespace_1614.model.MerchantListItemBean;
import pts.PhoneGap.namespace_1614.model.NewTobuyListItemBean;
import pts.PhoneGap.namespace_1614.model.NewTradeListItemBean;
import pts.PhoneGap.namespace_1614.model.NewsListItemBean;
import pts.PhoneGap.namespace_1614.porter.SearchChangeToListener;

/**
 * Serves as the click listener for the search button and the four type buttons, telling them apart
 * by view id.
 */
public class SearchWholeView implements android.view.View.OnClickListener{
	
	/**
	 * 搜索结果列表的点击监听器
	 */
	public SearchResultOnItemClickListener searchResultOnItemClickListener;
	
	
	/**
	 * Used to inflate the layout, read string resources, show toasts and build the list adapters.
	 */
	private Context mContext;
	private LinearLayout searchWholeView;
	private LayoutInflater inflater;
	
	private EditText edit_searchwhole;
	private Button btn_search;
	
	
	private Button btn_type_zx;
	private Button btn_type_zx1;
	
	private Button btn_type_gy;
	private Button btn_type_gy1;
	
	private Button btn_type_qg;
	private Button btn_type_qg1;
	
	private Button btn_type_sp;
	private Button btn_type_sp1;
	
	
	private ListView listview_searchResult;
	
	
	private ChangeButtonBackground changeButtonBackground;
	
	private FrameLayout layout_searchwhole_progress;
	
	
	private GetDateFromHttp getDateFromHttp;
	
	
	private ParseDate parseDate;
	
	
	public SearchWholeView(Context context){
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);
		// Inflated with a null parent, so the root gets no layout params until the caller adds
		// getSearchWholeView() to a container.
		searchWholeView = (LinearLayout)inflater.inflate(R.layout.layout_search_whole, null);
		getDateFromHttp = new GetDateFromHttp();
		// A Handler built with no arguments binds to the looper of the constructing thread; its
		// handleMessage changes views, so the constructor has to run on the main thread.
		searchWholeHandler = new SearchWholeHandler();
		parseDate = new ParseDate();
		// initview runs after the field initializers below, so the URLs it builds replace their
		// starting values.
		initview();
	}
	
	//拼接数据API
		private String newsSearchURL_1 = "http://shop.example/APP_DIR/androidapi/indexarticlec.php";
		/**
		 * Like the line above, these starting values are replaced in initview, which the
		 * constructor calls before any click listener exists.
		 */
		private String produceSearchURL_1 = "http://shop.example/APP_DIR/androidapi/indexproduct.php";
		private String tobuySearchURL_1 = "http://shop.example/APP_DIR/androidapi/indexbuy.php";
		private String merchantSearchURL_1 = "http://shop.example/APP_DIR/androidapi/indexmember.php";
		
		//搜索结果列表，详情API
		private String searchListURL = null;
		
		private String newsDetailURL_1 = "http://shop.example/APP_DIR/androidapi/indexarticlec.php";
		/**
		 * Each detail URL field holds the last URL built for its type and is written only in the
		 * row click listener.
		 */
		private String newsDetailURL = null;
		
		private String produceDetailURL_1 = "http://shop.example/APP_DIR/androidapi/indexproduct.php";
		private String produceDetailURL = null;
		
		private String tobuyDetailURL_1 = "http://shop.example/APP_DIR/androidapi/indexbuy.php";
		private String tobuyDetailURL = null;
		
		private String companyDetailURL_1 = "http://shop.example/APP_DIR/androidapi/indexmember.php";
		private String companyDetailURL = null;
		
	/**
	 * Selected type, 0 to 3, in the order zx, gy, qg, sp of the button arrays; set by the type
	 * buttons and read by the search button.
	 */
	private int currentBtn = 0;
	
	/**
	 * The type of the list shown, set on the main thread with its adapter. A tapped row is looked up
	 * in this type's list, which may differ from currentBtn.
	 */
	private int shownBtn = 0;
	
	/**
	 * The number of the latest search. An answer that comes back after a newer search started is
	 * dropped.
	 */
	private int searchCount = 0;
	
	/**
	 * Written only by the handler when results arrive and read by the row click listener; each
	 * stays null until its type's first result is shown.
	 */
	private List<NewsListItemBean> list_newsItemBeans = null;
	private List<NewTradeListItemBean> list_newtraItemBeans = null;
	private List<NewTobuyListItemBean> list_newTobuyItemBeans = null;
	private List<MerchantListItemBean> list_merchItemBeans = null;
	
	/**
	 * Public, so it can also be assigned directly instead of through setSearchChangeListener.
	 */
	public SearchChangeToListener searchChangeToListener = null;
	
	   // 应用配置
		private String app_die		= null;
		private String app_id		= null;
		private String app_key		= null;
		private String app_domain	= null;
		
	
	
	public void initview(){
		
		// 应用配置初始化
				app_die		= mContext.getResources().getString(R.string.app_die);
				app_id		= mContext.getResources().getString(R.string.app_id);
				app_key		= mContext.getResources().getString(R.string.app_key);
				app_domain	= mContext.getResources().getString(R.string.app_domain);
				newsSearchURL_1 ="http://"+app_domain+"/"+app_die+"/androidapi/indexarticlec.php?w="+app_id+"&n=10&p=0&s=";
				// Unlike the other three search URLs, this one has two more fixed parameters
				// before s=.
				produceSearchURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexproduct.php?w="+app_id+"&n=10&p=0&c=54&u=0&s=";
				tobuySearchURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexbuy.php?w="+app_id+"&n=10&p=0&s=";
				merchantSearchURL_1 ="http://"+app_domain+"/"+app_die+"/androidapi/indexmember.php?w="+app_id+"&n=10&p=0&s=";
				// Detail URLs end in d=, and the tapped item's id is appended to them.
				newsDetailURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexarticlec.php?w="+app_id+"&n=2&p=0&d=";
				produceDetailURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexproduct.php?w="+app_id+"&d=";
				tobuyDetailURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexbuy.php?w="+app_id+"&n=2&p=0&d=";
				companyDetailURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexmember.php?w="+app_id+"&n=2&p=0&d=";
		
		
		//loading界面
		layout_searchwhole_progress = (FrameLayout)searchWholeView.findViewById(R.id.layout_searchwhole_progress);
		
		//搜索按钮
		btn_search = (Button)searchWholeView.findViewById(R.id.btn_search_whole_search);
		
		//资讯、供应、求购、商铺按钮
		btn_type_zx = (Button)searchWholeView.findViewById(R.id.btn_search_whole_zx);
		btn_type_zx1 = (Button)searchWholeView.findViewById(R.id.btn_search_whole_zx1);
		
		btn_type_gy = (Button)searchWholeView.findViewById(R.id.btn_search_whole_gy);
		btn_type_gy1 = (Button)searchWholeView.findViewById(R.id.btn_search_whole_gy1);
		
		btn_type_qg = (Button)searchWholeView.findViewById(R.id.btn_search_whole_qg);
		btn_type_qg1 = (Button)searchWholeView.findViewById(R.id.btn_search_whole_qg1);
		
		btn_type_sp = (Button)searchWholeView.findViewById(R.id.btn_search_whole_sp);
		btn_type_sp1 = (Button)searchWholeView.findViewById(R.id.btn_search_whole_sp1);
		
		// Only the first button of each pair gets this listener; the second of each pair is passed
		// along only for its background and takes its label from the handler.
		btn_search.setOnClickListener(this);
		btn_type_zx.setOnClickListener(this);
		btn_type_gy.setOnClickListener(this);
		btn_type_qg.setOnClickListener(this);
		btn_type_sp.setOnClickListener(this);
		
		//切换类型按钮的背景
		Button[] btnArray = {btn_type_zx,btn_type_gy,btn_type_qg,btn_type_sp};
		Button[] btnArray1 = {btn_type_zx1,btn_type_gy1,btn_type_qg1,btn_type_sp1};
		// Both arrays use the same order as currentBtn, so one index picks the matching button in
		// each.
		changeButtonBackground = new ChangeButtonBackground(btnArray,btnArray1);
		// Shows type 0 as selected at start, matching the initial currentBtn.
		changeButtonBackground.changeButtonBackground(currentBtn);
		
		
		//搜索框
		edit_searchwhole = (EditText)searchWholeView.findViewById(R.id.edit_searchwhole);
		
		//搜索结果列表
		listview_searchResult = (ListView)searchWholeView.findViewById(R.id.listview_search_whole);
		
		//搜索结果点击监听器
		searchResultOnItemClickListener = new SearchResultOnItemClickListener();
		// Kept in a public field as well as set on the list.
		listview_searchResult.setOnItemClickListener(searchResultOnItemClickListener);
		
	}
	
	/**
	 * 获取主View
	 */
	public LinearLayout getSearchWholeView(){
		// The caller has to attach this root to its own layout for the screen to show.
		return searchWholeView;
		
	}
	
	/**
	 * 设置监听器
	 * @param listener
	 */
	public void setSearchChangeListener(SearchChangeToListener  listener){
		this.searchChangeToListener = listener;
	}

	
	
	
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_search_whole_search:
			// The check is on the trimmed text, so input of only spaces asks for a term.
			if(!edit_searchwhole.getText().toString().trim().equals("")){
				switch(currentBtn){
				case 0:
					// The one-argument URLEncoder.encode turns spaces into '+', so "red tea" is
					// sent as s=red+tea.
					searchListURL = newsSearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
					addDataToView(ACTION_ADDDATA_SEARCHWHOLE_ZX, searchListURL);
					
					// This branch is the only place in this class that sets
					// MainActivity.isSearchToNews.
					MainActivity.isSearchToNews = true;
					break;
				case 1:
					searchListURL = produceSearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
					addDataToView(ACTION_ADDDATA_SEARCHWHOLE_GY, searchListURL);
					break;
				case 2:
					searchListURL = tobuySearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
					addDataToView(ACTION_ADDDATA_SEARCHWHOLE_QG, searchListURL);
					break;
				case 3:
					searchListURL = merchantSearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
					addDataToView(ACTION_ADDDATA_SEARCHWHOLE_SP, searchListURL);
					break;
				}
				
			}else{
				Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
			}
			break;
			
		case R.id.btn_search_whole_zx:
			// A type button switches the type and, if there is text, searches at once; with empty
			// text only the highlight changes and the toast appears.
			currentBtn = 0;
			changeButtonBackground.changeButtonBackground(currentBtn);
			
			if(!edit_searchwhole.getText().toString().trim().equals("")){
				searchListURL = newsSearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
				addDataToView(ACTION_ADDDATA_SEARCHWHOLE_ZX, searchListURL);
				
			}else{
				Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
			}
			break;
			
		case R.id.btn_search_whole_gy:
			currentBtn = 1;
			changeButtonBackground.changeButtonBackground(currentBtn);
			
			if(!edit_searchwhole.getText().toString().trim().equals("")){
				searchListURL = produceSearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
				addDataToView(ACTION_ADDDATA_SEARCHWHOLE_GY, searchListURL);
				
			}else{
				Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
			}
			break;
			
		case R.id.btn_search_whole_qg:
			currentBtn = 2;
			changeButtonBackground.changeButtonBackground(currentBtn);
			
			if(!edit_searchwhole.getText().toString().trim().equals("")){
				searchListURL = tobuySearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
				addDataToView(ACTION_ADDDATA_SEARCHWHOLE_QG, searchListURL);
				
			}else{
				Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
			}
			break;
			
		case R.id.btn_search_whole_sp:
			currentBtn = 3;
			changeButtonBackground.changeButtonBackground(currentBtn);
			
			if(!edit_searchwhole.getText().toString().trim().equals("")){
				searchListURL = merchantSearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
				addDataToView(ACTION_ADDDATA_SEARCHWHOLE_SP, searchListURL);
				
			}else{
				Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
			}
			break;
		}

	}
	
	/**
	 * 向Handler发送消息
	 * @param what，具体操作的标识
	 */
	public  void sendHandlerMessage(int what){
		// obtainMessage leaves arg1 at 0, so the handler's check for replaced searches never drops
		// these messages.
		Message msg = searchWholeHandler.obtainMessage();
		msg.what = what;
		searchWholeHandler.sendMessage(msg);
	}
	
	/**
	 * 向Handler发送一次搜索的消息
	 * @param search，搜索的序号
	 * @param list，搜索结果列表，或null
	 */
	public void sendHandlerMessage(int what,int search,Object list){
		// arg1 carries the search number and arg2 is unused (0); list goes in obj.
		searchWholeHandler.sendMessage(searchWholeHandler.obtainMessage(what, search, 0, list));
	}
	
	//加载动画
	public static final int MSG_PROGRESSAPPEAR = 600;
	public static final int MSG_PROGRESSDISAPPEAR = 601;
		
	public static final int MSG_ADDDATA_SEARCHWHOLE_ZX = 602;
	public static final int MSG_ADDDATA_SEARCHWHOLE_GY = 603;
	public static final int MSG_ADDDATA_SEARCHWHOLE_QG = 604;
	public static final int MSG_ADDDATA_SEARCHWHOLE_SP = 605;
	
	/**
	 * Tells the handler to relabel the type buttons from HomeView's list.
	 */
	public static final int MSG_ADDDATA_SEARCHWHOLE_INDEX = 6050;
	
	/**
	 * 资讯、供应、求购、商铺搜索的操作标识
	 */
	public static final int ACTION_ADDDATA_SEARCHWHOLE_ZX = 640;
	public static final int ACTION_ADDDATA_SEARCHWHOLE_GY = 641;
	public static final int ACTION_ADDDATA_SEARCHWHOLE_QG = 642;
	public static final int ACTION_ADDDATA_SEARCHWHOLE_SP = 643;
	
	/**
	 * Search的Handler
	 */
	static SearchWholeHandler searchWholeHandler;
	class SearchWholeHandler extends Handler{

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// Messages of a search carry its number: those of a search that a newer one replaced
			// are dropped
			if(msg.arg1!=0 && msg.arg1!=searchCount){
				return;
			}
			switch(msg.what){
			case MSG_PROGRESSAPPEAR:
				layout_searchwhole_progress.setVisibility(View.VISIBLE);
				break;
				
			case MSG_PROGRESSDISAPPEAR:
				layout_searchwhole_progress.setVisibility(View.GONE);
				break;
				
			case MSG_ADDDATA_SEARCHWHOLE_ZX:
				// The unchecked cast depends on the runnable pairing each message code with the
				// parser for that type.
				list_newsItemBeans = (List<NewsListItemBean>)msg.obj;
				shownBtn = 0;
				ContentPageNewsAdapter contentPageNewsAdapter = new ContentPageNewsAdapter(mContext, list_newsItemBeans);
				listview_searchResult.setAdapter(contentPageNewsAdapter);
				// Sent without a search number, so it is never dropped, even if a newer search has
				// started.
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			case MSG_ADDDATA_SEARCHWHOLE_GY:
				list_newtraItemBeans = (List<NewTradeListItemBean>)msg.obj;
				shownBtn = 1;
				ContentPageAdapter contentPageAdapter = new ContentPageAdapter(mContext, list_newtraItemBeans);
				listview_searchResult.setAdapter(contentPageAdapter);
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			case MSG_ADDDATA_SEARCHWHOLE_QG:
				list_newTobuyItemBeans = (List<NewTobuyListItemBean>)msg.obj;
				shownBtn = 2;
				NewTobuyListAdapter newTobuyListAdapter = new NewTobuyListAdapter(mContext, list_newTobuyItemBeans);
				listview_searchResult.setAdapter(newTobuyListAdapter);
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			case MSG_ADDDATA_SEARCHWHOLE_SP:
				list_merchItemBeans = (List<MerchantListItemBean>)msg.obj;
				shownBtn = 3;
				MerchantListAdapter merchantListAdapter = new MerchantListAdapter(mContext, list_merchItemBeans);
				listview_searchResult.setAdapter(merchantListAdapter);
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			case MSG_ADDDATA_SEARCHWHOLE_INDEX:
				try{
					// Labels come from entries 5, 2, 3 and 7; any exception, such as the list
					// being null or holding fewer than eight items, is caught and the labels stay
					// as they are.
					btn_type_zx.setText(HomeView.list_moreindexItem.get(5).getTitle());
					btn_type_zx1.setText(HomeView.list_moreindexItem.get(5).getTitle());
				
					btn_type_gy.setText(HomeView.list_moreindexItem.get(2).getTitle());
					btn_type_gy1.setText(HomeView.list_moreindexItem.get(2).getTitle());
				
					btn_type_qg.setText(HomeView.list_moreindexItem.get(3).getTitle());
					btn_type_qg1.setText(HomeView.list_moreindexItem.get(3).getTitle());
				
					btn_type_sp.setText(HomeView.list_moreindexItem.get(7).getTitle());
					btn_type_sp1.setText(HomeView.list_moreindexItem.get(7).getTitle());
				}catch(Exception e){
					
				}
				break;
			}
		}
		
	}
	
	
	/**
	 * 获取数据进入界面操作
	 * @param what，具体操作
	 * @param url，获取数据的url
	 */
	public void addDataToView(int what,String url){
		// Each call starts a new thread. Earlier searches are not cancelled, but only the latest
		// one's answer is shown.
		SearchWholeRunnable searchWholeRunnable = new SearchWholeRunnable(what,url);
		// The fetch runs off the main thread; all view changes return through the handler.
		new Thread(searchWholeRunnable).start();
	}
	
	/**
	 * 获取网络数据，并返回Json，转化为实体集合
	 *
	 */
	class SearchWholeRunnable implements Runnable{

		private int dowhat;
		private String dataurl;
		
		/**
		 * Number of this search, compared by the handler against searchCount.
		 */
		private int search;
		
		public SearchWholeRunnable(int what,String url){
			dowhat = what;
			dataurl = url;
			// The constructor runs on the calling thread, so searchCount goes up before the thread
			// starts; the first search gets 1, never the 0 that marks unnumbered messages.
			search = ++searchCount;
		}
		
		public void run() {
			String getDataResult = null;
			Looper.prepare();
			// Unnumbered, so the overlay appears even for a search that is later replaced.
			sendHandlerMessage(MSG_PROGRESSAPPEAR);
			if(dataurl!=null){
				try {
					// An IOException is printed and leaves the result null, which leads to the
					// failure path below.
					getDataResult = getDateFromHttp.obtainData(dataurl);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// If the fetch failed or returned null, no data message is sent. The loading overlay
			// shown above is hidden below and the previous results remain.
			switch (dowhat){
			case ACTION_ADDDATA_SEARCHWHOLE_ZX:
				if(getDataResult!=null){
					// The list is parsed on this worker thread; the handler stores and shows it on
					// the main thread once the message arrives.
					sendHandlerMessage(MSG_ADDDATA_SEARCHWHOLE_ZX, search, parseDate.parseNewsListItemBeans(getDataResult));
				}
				break;
				
			case ACTION_ADDDATA_SEARCHWHOLE_GY:
				if(getDataResult!=null){
					sendHandlerMessage(MSG_ADDDATA_SEARCHWHOLE_GY, search, parseDate.parseNewTradeListItem(getDataResult));
				}
				break;
				
			case ACTION_ADDDATA_SEARCHWHOLE_QG:
				if(getDataResult!=null){
					sendHandlerMessage(MSG_ADDDATA_SEARCHWHOLE_QG, search, parseDate.parseNewTobuyListItem(getDataResult));
				}
				break;
				
			case ACTION_ADDDATA_SEARCHWHOLE_SP:
				if(getDataResult!=null){
					sendHandlerMessage(MSG_ADDDATA_SEARCHWHOLE_SP, search, parseDate.parseMerchantListItem(getDataResult));
				}
				break;
			}
			if(getDataResult==null){
				// Numbered, so if a newer search has started, this failure does not hide the
				// overlay that the newer search showed.
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR, search, null);
			}
			// Nothing is sent to this thread's looper, so it quits first: loop() then returns and
			// the thread ends after its single fetch.
			Looper.myLooper().quit();
			Looper.loop();
		}
		
	}
	
	/*
	 * 搜索结果列表的点击监听器，跳转到对应详情
	 */
	class SearchResultOnItemClickListener implements OnItemClickListener{

		/**
		 * Runs on the main thread, like the handler that writes shownBtn and the lists it reads.
		 */
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position is the row in the list shown, of the type in shownBtn.
			// searchChangeToListener must be set through setSearchChangeListener before any row is
			// clicked.
			switch(shownBtn){
			case 0:
				// Example: for a news row whose id is "15", the URL ends in "&d=15", and type 0 is
				// passed on with it.
				newsDetailURL = newsDetailURL_1 + list_newsItemBeans.get(position).getId();
				searchChangeToListener.searchResultChangeTo(0, newsDetailURL);
				break;
			case 1:
				produceDetailURL = produceDetailURL_1 + list_newtraItemBeans.get(position).getId();
				// The first argument is the same 0 to 3 type index as shownBtn.
				searchChangeToListener.searchResultChangeTo(1, produceDetailURL);
				break;
			case 2:
				tobuyDetailURL = tobuyDetailURL_1 + list_newTobuyItemBeans.get(position).getId();
				searchChangeToListener.searchResultChangeTo(2, tobuyDetailURL);
				break;
			case 3:
				// Merchant rows lead to the member detail URL, passed on with type 3.
				companyDetailURL = companyDetailURL_1 + list_merchItemBeans.get(position).getId();
				searchChangeToListener.searchResultChangeTo(3, companyDetailURL);
				break;
			}
		}
		
	}
	
}

/*
 * Shows the tenant's house screen: a list of pending landlord requests, a list of current rental
 * relations, a scan button and a coupon button. Three HTTP GETs feed it (requests, relations,
 * coupons), and the request and relation results are cached in shared preferences under
 * "request_list" and "rental_list", so init() can redraw from cache instead of fetching. Reloads
 * come from onResume, from pull-to-refresh through handler message 1 after 2 s, and from EventBus
 * "list" events and incoming custom IM messages, which also post message 2 to rerun init after 500
 * ms. A scanned QR result comes back in onActivityResult and leads to a landlord lookup, a
 * browser, or a toast. The listener registrations made in onCreateView are undone in
 * onDestroyView.
 */
package com.minefen.tenant.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minefen.tenant.R;
import com.minefen.tenant.TennantApp;
import com.minefen.tenant.activity.FirstEvent;
import com.minefen.tenant.activity.house.AddLandlordActivity;
import com.minefen.tenant.activity.house.LandlordRequestActivity;
import com.minefen.tenant.activity.login.GetCardsActivity;
import com.minefen.tenant.activity.login.ShareCardsActivity;
import com.minefen.tenant.adapter.LandlordAdapter;
import com.minefen.tenant.adapter.LandlordRequestAdapter;
import com.minefen.tenant.message.SelfDefinedMessage;
import com.minefen.tenant.model.AllCouponsInfo;
import com.minefen.tenant.model.LandlordBean;
import com.minefen.tenant.model.LandlordRelationInfo;
import com.minefen.tenant.model.LandlordRequestInfo;
import com.minefen.tenant.model.LandlordReuqestList;
import com.minefen.tenant.model.User;
import com.minefen.tenant.net.AllRequestServer;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.utils.NetWorkUtils;
import com.minefen.tenant.utils.SharedPreferencesUtils;
import com.minefen.tenant.view.MesureListView;
import com.minefen.tenant.view.NLPullRefreshView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zxing.activity.CaptureActivity;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, pull-to-refresh and IM message listener; the IM and EventBus
 * registrations happen in onCreateView.
 */
public class HouseFragment extends Fragment implements View.OnClickListener, NLPullRefreshView.RefreshListener,
		RongIMClient.OnReceiveMessageListener {
	/**
	 * Index of the last clicked rental row, read later by the user info provider whenever the IM
	 * library asks for a user, so it reflects the latest click rather than the one that set the
	 * provider.
	 */
	private int mPosition;
	private MesureListView listview;
	private MesureListView request_listview;
	private LandlordAdapter mAdapter;
	private LandlordRequestAdapter adapter;
	/**
	 * Rows behind the rental list, rebuilt by getData in the same call that builds the adapter, so
	 * a clicked position indexes the same data the list shows.
	 */
	private List<LandlordBean> LandlordInfos;
	private NLPullRefreshView mRefreshableView;
	/**
	 * Icon of the last clicked landlord, used by the user info provider.
	 */
	private String iconUrl;
	private Intent intent;
	/**
	 * stock, money and couponsId are written by the coupon response and read by onClick for the
	 * card button.
	 */
	private int stock;
	private TextView tv_right_text;
	/**
	 * Landlord id parsed from the last scanned QR code.
	 */
	private int userId;
	private int couponsId;
	private float money;
	private ImageView iv_get_cards;
	private ImageView little_red_point;
	private List<AllCouponsInfo.Coupons> coupons = new ArrayList<>();
	/**
	 * Rows behind the request list, replaced on every ShowReqeustList call and indexed by that
	 * list's click handler.
	 */
	private List<LandlordReuqestList> landlordRequestList;
	/**
	 * Relations from the last parsed rental data; onActivityResult scans it to refuse a landlord
	 * that is already linked.
	 */
	private List<LandlordRelationInfo.Relations> list = new ArrayList<>();
	private LandlordRelationInfo.Relations relationList;
	private List<LandlordRequestInfo.Request> requestList;
	/**
	 * Last parsed relation response, passed whole to the add-landlord screen; null until rental
	 * data has been parsed once.
	 */
	private LandlordRelationInfo listInfo;
	private Gson gson;
	private Dialog loading;
	/**
	 * Built without a Looper, so it runs on the thread that created the fragment. Message 1 comes
	 * from onRefresh, message 2 from FirstEvent and onReceived.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
                // The refresh indicator is closed first, whether or not the network is up.
                mRefreshableView.finishRefresh();
                if (NetWorkUtils.isNetworkConnected(getActivity()))
                {
                    // Both lists are fetched again from the network, skipping the cache; coupons
                    // are not reloaded here.
                    getRequestList();
                    initNetWorkRequest2();
                    Toast.makeText(getActivity(), "刷新完成", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(getActivity(), "网络未连接，请连接后重试", Toast.LENGTH_SHORT).show();
                }
                break;
			case 2:
                // Unlike message 1, init may redraw from cached lists and also reloads coupons.
                init();
                break;
			default:
				break;
			}
		}
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.house_fragment, container, false);
		//获取IMClient对象
		RongIM.getInstance().getRongIMClient();
		// Routes incoming IM messages to onReceived; cleared in onDestroyView.
		RongIMClientWrapper.setOnReceiveMessageListener(this);
		RongContext.getInstance().getEventBus();
		// Subscribes onEventMainThread to FirstEvent posts; must be paired with the unregister in
		// onDestroyView, since registering the same subscriber twice fails.
		EventBus.getDefault().register(this);
		gson = new Gson();
		// Views must exist before getRequestList, whose success path fills request_listview.
		// onResume then calls init, so a second load may follow right away.
		initView(view);
		getRequestList();
		return view;
	}
	/**
	 * Empty text or "[]" counts as no cache and triggers a fetch; otherwise the cached JSON is
	 * drawn without a request. Coupons are fetched on every call. Offline, nothing is loaded and
	 * only a toast appears.
	 */
	private void init() {
		if (NetWorkUtils.isNetworkConnected(getActivity())) {
			String saveString = SharedPreferencesUtils.getString(getActivity(), "request_list", "");
			if (saveString.equals("[]")||saveString.equals("")) {
				getRequestList();
			}else {
				ShowReqeustList(saveString);
			}
			String saveString2 = SharedPreferencesUtils.getString(getActivity(), "rental_list", "");
			if (saveString2.equals("[]") || saveString2.equals("")) {
				initNetWorkRequest2();
			}else{
				parseRentalData(saveString2);
			}
			initNetWorkRequest3();
		} else {
			Toast.makeText(getActivity(), "网络未连接，请连接后重试", Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		RongContext.getInstance().getEventBus();
		EventBus.getDefault().unregister(this);
		RongIMClientWrapper.setOnReceiveMessageListener(null);
		// Drops pending messages 1 and 2 so they cannot reach views that are gone.
		handler.removeCallbacksAndMessages(null);
		// Forces the next onCreateView's ShowReqeustList to build a fresh adapter for the new list
		// view.
		adapter = null;
	}
	
	@Override
	public void onResume() {
		super.onResume();

		// Runs on each resume, so coming back from an opened screen reloads the lists.
		init();

	}
	/**
	 * Fetches requests and flattens each one with its landlord into a LandlordReuqestList row.
	 * Rows are cached as JSON and then drawn. A status other than 1 leaves the list as it was;
	 * failures are ignored.
	 */
	private void getRequestList() {
		AllRequestServer allRequestServer = new AllRequestServer();
		allRequestServer.getRequestList(new AsynHttpClient.onResponseRequest() {
			
			@Override
			public void successed(String resuccessedMessage) {
				// The response can arrive after the fragment is detached; getActivity is null
				// then, and the prefs and adapter both need it.
				if (getActivity() == null) {
					return;
				}
				try {
					JSONObject obj = new JSONObject(resuccessedMessage);
				    int status = obj.getInt("status");
					if(status==1){
						LandlordRequestInfo landlordRequestInfo = gson.fromJson(resuccessedMessage, LandlordRequestInfo.class);
						landlordRequestList = new ArrayList<>();
						LandlordRequestInfo.RequestData requestData = landlordRequestInfo.data;
						requestList = requestData.request;
						// Two requests give two rows; requestId holds the request's own id while
						// id holds the landlord's id.
						for (int i = 0; i < requestList.size(); i++) {
							LandlordRequestInfo.Request request = requestList.get(i);
							LandlordReuqestList reuqestList = new LandlordReuqestList();
							reuqestList.requestId=request.id;
							reuqestList.iconUrl=request.landlord.icon_url;
							reuqestList.name=request.landlord.username;
							reuqestList.phone=request.landlord.phone_number;
							reuqestList.id=request.landlord.id;
							reuqestList.type=request.type;
							reuqestList.info=request.info;
							reuqestList.roomNumber=request.room_number;
							landlordRequestList.add(reuqestList);
						}
						// Drawing from the serialized string sends fresh data through the same
						// path as cached data.
						String listString = gson.toJson(landlordRequestList);
						SharedPreferencesUtils.saveString(getActivity(), "request_list", listString);
						ShowReqeustList(listString);								
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			@Override
			public void failed(String failedMessage) {
				
			}
		});
	}
	protected void ShowReqeustList(String string) {
		// The TypeToken keeps the element type, so the JSON array becomes LandlordReuqestList
		// objects rather than maps.
		landlordRequestList = gson.fromJson(string, new TypeToken<List<LandlordReuqestList>>() {}.getType());
		// The adapter is created once per view; later calls only swap its data.
		if (adapter==null) {
			adapter = new LandlordRequestAdapter(getActivity(), landlordRequestList);
			request_listview.setAdapter(adapter);
		}else{
			adapter.setData(landlordRequestList);
		}
	}
	/**
	 * Fetches the rental relations; the response is handled by parseRentalData.
	 */
	private void initNetWorkRequest2() {
		AsynHttpClient https = new AsynHttpClient();
		String url = getUrl2();
		https.doGet(url, null, new AsynHttpClient.onResponseRequest() {
			
			@Override
			public void failed(String failedMessage) {
			
			}
			
			@Override
			public void successed(String resuccessedMessage) {
				if (getActivity() == null) {
					return;
				}
				parseRentalData(resuccessedMessage);
			}
		});
	}
	/**
	 * Only status 1 draws; each call builds a new adapter, unlike the request list, which reuses
	 * its adapter. Bad JSON is only logged.
	 */
	protected void parseRentalData(String resuccessedMessage) {
		try {
			JSONObject jsonObject = new JSONObject(resuccessedMessage);
			int status = jsonObject.getInt("status");
			if (status==1) {
				mAdapter = new LandlordAdapter(getActivity(), getData(resuccessedMessage));
				listview.setAdapter(mAdapter);				
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Parses the relation response, rewrites the "rental_list" cache from the parsed object, and
	 * updates list and listInfo, which the QR duplicate check and the add screen read. Each
	 * relation becomes one LandlordBean.
	 */
	protected List<LandlordBean> getData(String saveString2) {
		LandlordInfos = new ArrayList<LandlordBean>();
		
		Gson gson = new Gson();
		listInfo = gson.fromJson(saveString2, LandlordRelationInfo.class);
		String string = gson.toJson(listInfo);
		SharedPreferencesUtils.saveString(getActivity(), "rental_list", string);
		LandlordRelationInfo.LandlordData landlordData = listInfo.data;
		list = landlordData.relations;
		for (int i = 0; i < list.size(); i++) {
			relationList = list.get(i);
			System.out.println(relationList);
			LandlordBean landlordBean = new LandlordBean();
			landlordBean.roomName=relationList.title;
			landlordBean.landlordName=relationList.landlord.username;
			landlordBean.landlordIcon=relationList.landlord.icon_url;
			// userId is the landlord's account id, used as the chat target; RelationId is the
			// relation's own id.
			landlordBean.userId=relationList.landlord.id;
			landlordBean.landlordPhone=relationList.landlord.phone_number;
			landlordBean.RelationId=relationList.id;
			landlordBean.sex=relationList.landlord.sex;
			LandlordInfos.add(landlordBean);
		}
		return LandlordInfos;
		
	}
	/**
	 * Builds the relations URL with the stored phone and persist code as query parameters, e.g.
	 * "...tenant/relations?phone_number=<phone>&persist_code=<code>".
	 */
	private String getUrl2() {
		User user = new User(getActivity());
		String phone_num = user.getPhone();
		String persist_code = user.getPersist();
		StringBuilder builder = new StringBuilder();
		builder.append("https://www.tenant-app.example/v11/").append("tenant/relations?")
		.append("phone_number=" + phone_num)
		.append("&persist_code=" +persist_code);
		return builder.toString();
	}
	private void initView(View view){
		little_red_point = (ImageView) view.findViewById(R.id.little_red_point);
		// This text view comes from the host activity's layout, not the fragment's, so the
		// activity must already hold it when onCreateView runs.
		tv_right_text = (TextView) getActivity().findViewById(R.id.tv_right_text);
		mRefreshableView = (NLPullRefreshView) view.findViewById(R.id.refresh_root);
		iv_get_cards = (ImageView) view.findViewById(R.id.iv_get_cards);
		iv_get_cards.setOnClickListener(this);
		tv_right_text.setOnClickListener(this);
		mRefreshableView.setRefreshListener(this);
		request_listview = (MesureListView) view.findViewById(R.id.request_listview);
		// A tap marks the request as seen and opens a screen chosen by the request type.
		request_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
				int landlordId = landlordRequestList.get(position).id;
				// The seen flag is keyed by the landlord id as text, e.g. "42", so all requests
				// from one landlord share a flag.
				boolean isShow = SharedPreferencesUtils.getBoolean(getActivity(), ""+landlordId, false);
				if (isShow==false) {
					SharedPreferencesUtils.saveBoolean(getActivity(), ""+landlordId, true);
				}
				adapter.notifyDataSetChanged();
				// Landlord-launched requests open the request screen; any other type opens the add
				// screen with operate 2 and the stored request id.
				if (landlordRequestList.get(position).type.equals("landlord_launch")) {
					Intent intent = new Intent(getActivity(),LandlordRequestActivity.class);
					intent.putExtra("tenant_phone", landlordRequestList.get(position).phone);
					intent.putExtra("request_id", landlordRequestList.get(position).requestId );
					intent.putExtra("room_number", landlordRequestList.get(position).roomNumber);
					intent.putExtra("landlord_id", landlordRequestList.get(position).id);
					intent.putExtra("info", landlordRequestList.get(position).info);
					startActivity(intent);
				}else{
					Intent intent = new Intent(getActivity(),AddLandlordActivity.class);
					intent.putExtra("room_number", landlordRequestList.get(position).roomNumber);
					intent.putExtra("landlord_number", landlordRequestList.get(position).phone);
					intent.putExtra("request_id", landlordRequestList.get(position).requestId);
					intent.putExtra("operate", 2);
					startActivity(intent);
				}
			}
		});
		listview = (MesureListView) view.findViewById(R.id.listview);
		// A tap stores the landlord's phone, name and relation id on the application object, sets
		// a user info provider, and opens a private chat.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// 记录所点房东的信息，并打开与其的私聊
			mPosition = position;
			TennantApp mTenantApp = (TennantApp) getActivity().getApplicationContext();
			mTenantApp.setPhone(LandlordInfos.get(mPosition).landlordPhone);
			mTenantApp.setName(LandlordInfos.get(mPosition).landlordName);
			mTenantApp.setId(LandlordInfos.get(mPosition).RelationId);
			String userIDString  = String.valueOf(LandlordInfos.get(mPosition).userId);
			iconUrl = LandlordInfos.get(mPosition).landlordIcon;
			// For the current user's id the provider returns their own icon with an empty name;
			// for any other id it returns the clicked landlord's id and icon with the name "name",
			// whatever id was asked for.
			RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
				
				User user = new User(getActivity());
				UserInfo userinfo = null;
				@Override
				public UserInfo getUserInfo(String userId) {
					//这里可以usedId查找用户的姓名与头像，我这里写了一个默认的姓名和头像		
					userinfo = new UserInfo(String.valueOf(LandlordInfos.get(mPosition).userId),"name", Uri.parse(iconUrl));
					if (userId.equals(String.valueOf(user.getId()))) {
						userinfo = new UserInfo(String.valueOf(user.getId()),"", Uri.parse(user.getIcon_url()));
					}
					return userinfo;
				}
			}, false);
			// The chat target is the landlord's account id, with "聊天" as the title.
			RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, userIDString, "聊天");
			}
		});
	}
	/**
	 * Handles the scanner result started from onClick with request code 0; any result code but
	 * RESULT_OK is ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//当resultCode为-1   
		String reg = "^http://([\\w-]+.)+[\\w-]+(/[\\w-]./?%&=#*)?$";
		if(resultCode == Activity.RESULT_OK){
			String string = data.getExtras().getString("result");
			if (string.matches(reg)) {
				if (string.contains("http://www.tenant-app.example/qrcode.html?uid=")) {
					// The uid is the text after the first "=", e.g. "...qrcode.html?uid=42" gives
					// 42. Text that is not a whole number is shown like any other scanned text.
					String split = string.split("=")[1];
					try {
						userId = Integer.valueOf(split);
					} catch (NumberFormatException e) {
						Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
						return;
					}
					// list holds the relations from the last parsed rental data (empty until
					// then). A landlord already in it is refused before any user info request.
					for (int i = 0; i < list.size(); i++) {
						int landlord_Id = list.get(i).landlord.id;
						if (userId==landlord_Id) {
							Toast.makeText(getActivity(), "你已经和对方是好友关系，请勿重复添加！", Toast.LENGTH_SHORT).show();
							return;
						}
					}
					// The landlord is new to this tenant, so look them up before opening the add
					// screen.
					UserInfoNetRequest(userId);
				}else{
					// Any other http URL opens in a browser.
					Intent intent  =  new  Intent(Intent.ACTION_VIEW, Uri
							.parse(string));
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
			}else{
				Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
			}
			}
			
		}
	/**
	 * Looks up a user by id. On status 1 it opens the add screen with operate 1, the landlord's
	 * phone and id, and the current relation data. A network failure shows a toast.
	 */
	private void UserInfoNetRequest(int userId) {
		AsynHttpClient https = new AsynHttpClient();
		String url = getUrl4(userId);
		https.doGet(url, null, new AsynHttpClient.onResponseRequest() {

			@Override
			public void successed(String resuccessedMessage) {
				Log.i("tenant", resuccessedMessage);
				if (getActivity() == null) {
					return;
				}
				try {
					JSONObject jsonObject = new JSONObject(resuccessedMessage);
					int status =  jsonObject.getInt("status");
					if (status==1) {
						JSONObject data = jsonObject.optJSONObject("data");
						String phone = data.optString("phone_number");
						Intent intent = new Intent(getActivity(),AddLandlordActivity.class);
						Bundle bundle = new Bundle();
						// listInfo travels as a Serializable in a nested bundle under the key
						// "bundle".
						bundle.putSerializable("listInfo", listInfo);
						intent.putExtra("bundle", bundle);
						intent.putExtra("landlord_num", phone);
						intent.putExtra("landlord_id", userId);
						intent.putExtra("operate", 1); 
						getActivity().startActivity(intent);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}

			@Override
			public void failed(String failedMessage) {
				if (getActivity() == null) {
					return;
				}
				Toast.makeText(getActivity(), "网络异常，请检查!", Toast.LENGTH_SHORT).show();
			}
		});
	}
	/**
	 * Same credentials as the other URLs, plus search_type=user_id and the id, e.g.
	 * "&search_user_id=42".
	 */
	private String getUrl4(int userId) {
		User user = new User(getActivity());
		String phoneNum = user.getPhone();
		String persistCode = user.getPersist();
		StringBuilder builder = new StringBuilder();
		builder.append("https://www.tenant-app.example/v11/").append("userinfo?")
				.append("phone_number=" + phoneNum)
				.append("&persist_code=" + persistCode)
				.append("&search_type=user_id")
				.append("&search_user_id=" + userId);
		return builder.toString();
	}
	// 监听View事件
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_right_text:// 点击扫码按钮
			// Request code 0 ties this scan to onActivityResult.
			intent = new Intent(getActivity(), CaptureActivity.class);
			startActivityForResult(intent, 0);
			break;
		case R.id.iv_get_cards:
			// The stock and money checked here come from the first coupon in the response that has
			// stock, else from the last one. The list is empty until a response arrives.
			if (coupons.size()>0&&stock>0) {
				intent = new Intent(getActivity(), GetCardsActivity.class);
				intent.putExtra("money", money);
				intent.putExtra("coupons_id", couponsId);
				startActivity(intent);
			}else {
			// With no coupon data or no stock, the share screen opens with money 0.
			startActivity(new Intent(getActivity(),ShareCardsActivity.class).putExtra("money", 0));	
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Fetches coupons and keeps one coupon's stock, money and id for the card button. It writes
	 * only fields, so it does not check getActivity.
	 */
	private void initNetWorkRequest3() {
		AsynHttpClient https = new AsynHttpClient();
		String url = getUrl3();
		https.doGet(url, null, new AsynHttpClient.onResponseRequest() {

			@Override
			public void successed(String resuccessedMessage) {
				try {
					JSONObject jsonObject = new JSONObject(resuccessedMessage);
					int status =  jsonObject.getInt("status");
					if (status==1) {
						Gson gson = new Gson();
						AllCouponsInfo allCoupons = gson.fromJson(resuccessedMessage, AllCouponsInfo.class);
						AllCouponsInfo.CouponsData couponsData = allCoupons.data;
						List<AllCouponsInfo.Coupons> couponList = couponsData.coupons;
						// Each pass overwrites the fields until a coupon with stock is found, so
						// the first one with stock is kept, or else the last one.
						for (int i = 0; i < couponList.size(); i++) {
							stock = couponList.get(i).stock;
							money = couponList.get(i).money;
							couponsId = couponList.get(i).id;
							if (stock > 0) {
								break;
							}
						}
						// The list is replaced after the fields are set; onClick checks its size
						// together with stock.
						coupons = couponsData.coupons;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void failed(String failedMessage) {
				Log.i("tenant", failedMessage);
			}
		});
	}
	// 发送红包广播
	protected void sendRedBroadCast(String phoneNumber) {
		intent = new Intent();
		intent.setAction("com.minefen.tenant.redBag");
		intent.putExtra("redNumber", phoneNumber);
		getActivity().sendBroadcast(intent);
	}
	private String getUrl3() {
		User user = new User(getActivity());
		String phoneNum = user.getPhone();
		String persistCode = user.getPersist();
		StringBuilder builder = new StringBuilder();
		builder.append("https://www.tenant-app.example/v11/").append("tenant/coupons?")
				.append("phone_number=" + phoneNum)
				.append("&persist_code=" + persistCode);
		return builder.toString();
	}
	/**
	 * EventBus calls this on the main thread by its name. A "list" message fetches both lists and
	 * then schedules init 500 ms later, which redraws from the caches and reloads coupons.
	 */
	public void onEventMainThread(FirstEvent event) {
		String msg = event.getMsg();
		if (msg.equals("list")) {
			getRequestList();
			initNetWorkRequest2();
			Message m = handler.obtainMessage();
	        m.what = 2;
	        handler.sendMessageDelayed(m, 500);  
		}
	}
	@Override
	public void onRefresh(NLPullRefreshView view) {
		// The 2 s delay keeps the refresh indicator showing before message 1 fetches and closes
		// it.
		Message msg = handler.obtainMessage();
        msg.what = 1;
        handler.sendMessageDelayed(msg, 2000); 	
	}
	@Override
	public boolean onReceived(io.rong.imlib.model.Message message, int arg1) {
		MessageContent messageContent = message.getContent();
		if (messageContent instanceof SelfDefinedMessage) {
			SelfDefinedMessage sf = (SelfDefinedMessage) messageContent;
			int msgCode = sf.getMsgCode();
			// An agreed request reloads both lists, a launched, cancelled or refused one only the
			// requests, and a removal only the rentals. Other codes change nothing here.
			switch (msgCode) {
			case SelfDefinedMessage.REQUEST_AGREED_BY_LANDLORD:
				getRequestList();//拉取最新列表
				initNetWorkRequest2();
				break;
			case SelfDefinedMessage.REQUEST_LAUNCHED_BY_LANDLORD:
			case SelfDefinedMessage.REQUEST_CANCELLED_BY_LANDLORD:
			case SelfDefinedMessage.REQUEST_REFUSE_BY_LANDLORD:
				getRequestList();
				break;
			case SelfDefinedMessage.REQUEST_REMOVE_BY_LANDLORD:
				initNetWorkRequest2();
				break;
			default:
				break;
			}
				
		}
		// Every received message, chat or custom, schedules init on the handler's thread 500 ms
		// later.
		Message m = handler.obtainMessage();
        m.what = 2;
        handler.sendMessageDelayed(m, 500); 
		// Returning false leaves the message to any other handling the IM library does.
		return false;
	}
}

/*
 * Binds a list of IndexBean home-screen entries to a GridView and turns a tap on a cell into
 * navigation. Each newly inflated cell gets a width that is a fraction of the grid's width,
 * following a cycle of five positions. Each cell shows a local background image taken in turn from
 * a set of eight, the app-wide colour, the entry's remote or cached icon, and the entry's name. A
 * tap starts a worker thread with its own Looper. That thread checks the Lindex8Activity's
 * net_isOK flag, reads the tid of the bean's first customer-data entry and maps it to a screen, a
 * share action or an error Toast. Most branches first set YidongApplication.App.which from the
 * isOne to isFour flags. Many branches only leave an Intent for a shared block that adds the
 * bean's data and name and starts the screen with a zoom transition; getIndexData asks
 * HttpInterface for the index list through the hosting activity's handler.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yd.ydbaihezhongzhi.activity.AboutUsActivity;
import com.yd.ydbaihezhongzhi.activity.AdListActivity;
import com.yd.ydbaihezhongzhi.activity.AlbumActivity;
import com.yd.ydbaihezhongzhi.activity.AskActivity;
import com.yd.ydbaihezhongzhi.activity.CircleActivity;
import com.yd.ydbaihezhongzhi.activity.CollectionActivity;
import com.yd.ydbaihezhongzhi.activity.CommodityActivity;
import com.yd.ydbaihezhongzhi.activity.CouponListActivity;
import com.yd.ydbaihezhongzhi.activity.DescriptionActivity;
import com.yd.ydbaihezhongzhi.activity.DiyActivity;
import com.yd.ydbaihezhongzhi.activity.DiyInfoActivity;
import com.yd.ydbaihezhongzhi.activity.FAQActivity;
import com.yd.ydbaihezhongzhi.activity.ForumActivity;
import com.yd.ydbaihezhongzhi.activity.GoLogingActivity;
import com.yd.ydbaihezhongzhi.activity.IndividualCenterActivity;
import com.yd.ydbaihezhongzhi.activity.JZMapActivity;
import com.yd.ydbaihezhongzhi.activity.Lindex8Activity;
import com.yd.ydbaihezhongzhi.activity.LoadingActivity;
import com.yd.ydbaihezhongzhi.activity.LoginActivity;
import com.yd.ydbaihezhongzhi.activity.MyMapActivity;
import com.yd.ydbaihezhongzhi.activity.MyWebViewActivity;
import com.yd.ydbaihezhongzhi.activity.NewsActivity;
import com.yd.ydbaihezhongzhi.activity.NewsCommentActivity;
import com.yd.ydbaihezhongzhi.activity.OnePagerActivity;
import com.yd.ydbaihezhongzhi.activity.OnlineServiceActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.activity.SearchActivity;
import com.yd.ydbaihezhongzhi.activity.ShengHuoActivity;
import com.yd.ydbaihezhongzhi.activity.ShoppingCarActivity;
import com.yd.ydbaihezhongzhi.activity.SignUpActivity;
import com.yd.ydbaihezhongzhi.activity.SmsActivity;
import com.yd.ydbaihezhongzhi.activity.ThreeAlbumActivity;
import com.yd.ydbaihezhongzhi.activity.VideoModelActivity;
import com.yd.ydbaihezhongzhi.activity.XinxiIndexActivity;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.google.core.CaptureActivity;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

/**
 * Adapter over the public mDatas list; rows and click handling both read the bean at the same
 * position, and the click path casts mContext to Lindex8Activity, so clicks only work when the
 * adapter is built with that activity.
 */
public class Lindex8Adapter extends BaseAdapter {
	/**
	 * Used to inflate rows, read preferences and resources, start activities, and (cast to
	 * Lindex8Activity or LoadingActivity) to reach the activity's net flag and handler.
	 */
	Context mContext;
	/**
	 * Backing list for getCount, getItem and getView; it is public and only read in this class, so
	 * whoever fills it must call notifyDataSetChanged for the grid to redraw.
	 */
	public ArrayList<IndexBean> mDatas = new ArrayList<IndexBean>();
	/**
	 * Shared between calls: every inflation in getView overwrites it before it is applied, so its
	 * value only matters for the row being built at that moment.
	 */
	private AbsListView.LayoutParams params;
	/**
	 * Eight local backgrounds assigned to cells in turn by position modulo the array length, so
	 * adding or removing drawables here changes the cycle length.
	 */
	int[] imgs = new int[] { R.drawable.imge1, R.drawable.imge2,
			R.drawable.imge3, R.drawable.imge4, R.drawable.imge5,
			R.drawable.imge6, R.drawable.imge7, R.drawable.imge8 };
	/**
	 * The grid this adapter feeds; getView reads its current width to size cells and changes its
	 * column count.
	 */
	GridView gridView;
	/**
	 * Fallback returned by the preferences lookup when the "appcColor" key has never been stored.
	 */
	String defalutColor = "blue";
	/**
	 * Holds the colour name read once in the constructor; later changes to the preference are not
	 * seen by an existing adapter.
	 */
	String appColor;

	/**
	 * Keeps the context and grid for later use and reads the stored colour setting; nothing is
	 * loaded into mDatas here.
	 */
	public Lindex8Adapter(Context mContext, GridView gt) {
		super();
		this.mContext = mContext;
		this.gridView = gt;
		// Mode 0 is Context.MODE_PRIVATE, so this opens the app's own "app_setting_msg"
		// preferences file.
		SharedPreferences sp = mContext.getSharedPreferences("app_setting_msg",
				0);
		// The key is spelled "appcColor"; a lookup under any other spelling would always yield the
		// "blue" default.
		appColor = sp.getString("appcColor", defalutColor);
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		// Direct list access; a position outside 0..size-1 throws IndexOutOfBoundsException.
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not tied to a bean and shift when mDatas is
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A holder is taken from the recycled view only when a tag keyed by the item_8 layout id
		// holds one; otherwise a fresh cell is inflated and sized.
		MyHolder holder = null;
		if (convertView != null
				&& convertView.getTag(R.layout.item_8) != null) {
			holder = (MyHolder) convertView.getTag(R.layout.item_8);
		} else {
			holder = new MyHolder();
			// Inflating with a null parent drops the layout params from the XML root, which is why
			// explicit AbsListView params are built and set below.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_8, null);
			// Widths cycle over position % 5: remainder 0 gives half the grid width, 3 gives 0.6,
			// 4 gives 0.4, and 1 or 2 give 0.3. With a 1000 px grid, positions 0..4 get 500, 300,
			// 300, 600 and 400 px, and position 5 starts again at 500.
			if (position % 5 == 0) {
				// The float product is cast to int, which truncates; a 1001 px grid gives (int)
				// 500.5 = 500 for remainder 0.
				params = new AbsListView.LayoutParams(
						(int) (gridView.getWidth() * 0.5f),
						AbsListView.LayoutParams.WRAP_CONTENT);
			} else if (position % 5 == 3) {
				params = new AbsListView.LayoutParams(
						(int) (gridView.getWidth() * 0.6f),
						AbsListView.LayoutParams.WRAP_CONTENT);
			} else if (position % 5 == 4) {
				params = new AbsListView.LayoutParams(
						(int) (gridView.getWidth() * 0.4f),
						AbsListView.LayoutParams.WRAP_CONTENT);
			} else {
				// Remainders 1 and 2 share this 0.3 width, so three slots of each five-cell cycle
				// are the narrow ones.
				params = new AbsListView.LayoutParams(
						(int) (gridView.getWidth() * 0.3f),
						AbsListView.LayoutParams.WRAP_CONTENT);
			}
			// For remainders 0, 1 and 2 the grid is set to three columns; remainders 3 and 4 leave
			// the column count as it is.
			if (position % 5 == 0 || position % 5 == 1 || position % 5 == 2) {
				gridView.setNumColumns(3);
			}
			// Applied only when a cell is inflated here, since sizing sits inside this branch and
			// the holder branch above skips it.
			convertView.setLayoutParams(params);
			// Caches the four child views so binding below does not repeat findViewById.
			holder.rl_bg = (RelativeLayout) convertView
					.findViewById(R.id.rl_bg);
			holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
			holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
			holder.iv2 = (ImageView) convertView.findViewById(R.id.iv2);
			convertView.setTag(R.layout.item_8);
		}
		// Both branches pick the same drawable for positions below 8; past that the index wraps,
		// so position 10 uses imgs[10 % 8] = imgs[2], which is imge3.
		if (position < imgs.length) {
			holder.iv_img.setBackgroundResource(imgs[position]);
		} else {
			holder.iv_img.setBackgroundResource(imgs[position % imgs.length]);
		}
		// Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a known colour name and throws
		// IllegalArgumentException for anything else, so App.getColor() must return one of those.
		holder.rl_bg.setBackgroundColor(Color
				.parseColor(YidongApplication.App.getColor()));
		// Final so the click listener and its thread can read the same bean this cell was bound
		// to.
		final IndexBean bean = mDatas.get(position);
		// Only a non-null, non-empty icon string is loaded; otherwise iv2 keeps whatever it
		// already showed.
		if (bean.getIcon() != null && bean.getIcon().length() > 0) {
			// With a network connection the icon is requested by its URL through both the async
			// loader and ImageLoader on iv2.
			if (MyUtil.checkNet(mContext)) {
				YidongApplication.AsyncImageLoader.ShowViews(bean.getIcon(),
						holder.iv2);
				YidongApplication.ImageLoader.setUSBackground(bean.getIcon(),
						holder.iv2);
			} else {
				// Offline, the icon is shown only when mMark returns a bitmap stored under the
				// icon string; if not, nothing is loaded.
				if (YidongApplication.mMark.getAsBitmap(bean.getIcon()) != null) {
					YidongApplication.AsyncImageLoader.ShowMark(bean.getIcon(),
							holder.iv2);
					YidongApplication.ImageLoader.setUSBackground(
							bean.getIcon(), holder.iv2);
				}
			}
		}
		// Picks the first customer-data title, or a placeholder when that list is null or empty.
		if (bean.getCustomerData() != null && bean.getCustomerData().size() > 0) {
			holder.tv1.setText(bean.getCustomerData().get(0).getTitle());
		} else {
			holder.tv1.setText("暂无数据");
		}
		// Runs right after the branch above and replaces its text, so the cell always ends up
		// showing the bean's name.
		holder.tv1.setText(bean.getName());
		// A new listener is made on every bind; its intent field lives as long as the listener and
		// is shared by all taps on this cell.
		convertView.setOnClickListener(new View.OnClickListener() {
			// Branches that pick an ordinary target screen store it here for the shared launch
			// block. Branches that start their own activity or share leave it null, so that block
			// is skipped.
			Intent intent = null;

			@Override
			public void onClick(View v) {
				// The tap is handled off the UI thread; each tap starts a new thread, so rapid
				// taps can launch the same screen more than once.
				new Thread() {

					public void run() {
						// A Looper is prepared because Toast.makeText needs a thread with a
						// Looper; the thread's message loop is started at the end of run.
						Looper.prepare();
						String tid;
						// Requires mContext to be a Lindex8Activity, or the cast throws
						// ClassCastException; when its net_isOK flag is false only the network
						// error Toast is shown.
						if (((Lindex8Activity) mContext).net_isOK) {
							// Routing needs at least one customer-data entry; a null or empty list
							// leads to the "no data" Toast at the bottom.
							if (bean.getCustomerData() != null
									&& bean.getCustomerData().size() > 0) {
								// The event id is set from the first customer-data entry before
								// routing; the tid "1" branch replaces it with the bean's own id.
								YidongApplication.App
										.seteventid(bean.getCustomerData()
												.get(0).getId_N());
								// Only the first entry's tid decides the target; a null tid makes
								// the equals calls below throw NullPointerException.
								tid = bean.getCustomerData().get(0).getTid_N();
								// Nearly every branch repeats the same cascade first: which
								// becomes 1, 2, 3 or 4 for the first of isOne, isTwo, isThree,
								// isFour that is true, else 0. If isOne and isThree are both true,
								// which ends up 1.
								if (tid.equals("1")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App
														.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									// This branch alone also stores tid "1" and switches the event
									// id from the customer-data entry's id to the bean's id.
									YidongApplication.App.setTid("1");
									YidongApplication.App.seteventid(bean
											.getId_N());
									// tid "1" opens NewsActivity through the shared launch block.
									intent = new Intent(mContext,
											NewsActivity.class);
								} else {
									// tid "26" opens CircleActivity through the shared launch
									// block.
									if (tid.equals("26")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else {
											if (YidongApplication.App.isTwo()) {
												YidongApplication.App.which = 2;
											} else {
												if (YidongApplication.App
														.isThree()) {
													YidongApplication.App.which = 3;
												} else {
													if (YidongApplication.App
															.isFour()) {
														YidongApplication.App.which = 4;
													} else {
														YidongApplication.App.which = 0;
													}
												}
											}
										}
										intent = new Intent(mContext,
												CircleActivity.class);
									} else {
										// tid "27" opens VideoModelActivity through the shared
										// launch block.
										if (tid.equals("27")) {
											if (YidongApplication.App.isOne()) {
												YidongApplication.App.which = 1;
											} else {
												if (YidongApplication.App
														.isTwo()) {
													YidongApplication.App.which = 2;
												} else {
													if (YidongApplication.App
															.isThree()) {
														YidongApplication.App.which = 3;
													} else {
														if (YidongApplication.App
																.isFour()) {
															YidongApplication.App.which = 4;
														} else {
															YidongApplication.App.which = 0;
														}
													}
												}
											}
											intent = new Intent(mContext,
													VideoModelActivity.class);
										} else {
											// tid "2" opens AlbumActivity through the shared
											// launch block.
											if (tid.equals("2")) {
												if (YidongApplication.App
														.isOne()) {
													YidongApplication.App.which = 1;
												} else {
													if (YidongApplication.App
															.isTwo()) {
														YidongApplication.App.which = 2;
													} else {
														if (YidongApplication.App
																.isThree()) {
															YidongApplication.App.which = 3;
														} else {
															if (YidongApplication.App
																	.isFour()) {
																YidongApplication.App.which = 4;
															} else {
																YidongApplication.App.which = 0;
															}
														}
													}
												}
												intent = new Intent(mContext,
														AlbumActivity.class);
											} else {
												// tid "3" opens CommodityActivity through the shared
												// launch block.
												if (tid.equals("3")) {
													if (YidongApplication.App
															.isOne()) {
														YidongApplication.App.which = 1;
													} else {
														if (YidongApplication.App
																.isTwo()) {
															YidongApplication.App.which = 2;
														} else {
															if (YidongApplication.App
																	.isThree()) {
																YidongApplication.App.which = 3;
															} else {
																if (YidongApplication.App
																		.isFour()) {
																	YidongApplication.App.which = 4;
																} else {
																	YidongApplication.App.which = 0;
																}
															}
														}
													}
													intent = new Intent(
															mContext,
															CommodityActivity.class);
												} else {
													// tid "31" starts MyWebViewActivity itself and
													// returns, so it never gets the data, name or
													// brandid extras the shared block adds.
													if (tid.equals("31")) {
														if (YidongApplication.App
																.isOne()) {
															YidongApplication.App.which = 1;
														} else {
															if (YidongApplication.App
																	.isTwo()) {
																YidongApplication.App.which = 2;
															} else {
																if (YidongApplication.App
																		.isThree()) {
																	YidongApplication.App.which = 3;
																} else {
																	if (YidongApplication.App
																			.isFour()) {
																		YidongApplication.App.which = 4;
																	} else {
																		YidongApplication.App.which = 0;
																	}
																}
															}
														}
														intent = new Intent(
																mContext,
																MyWebViewActivity.class);
														// The target receives the tid itself under the
														// "ZXing_Result" key.
														intent.putExtra(
																"ZXing_Result",
																"31");
														// Here mContext is cast to Activity rather than
														// Lindex8Activity for the transition; the earlier
														// net_isOK cast already requires a Lindex8Activity
														// anyway.
														mContext.startActivity(intent);
														((Activity) mContext)
																.overridePendingTransition(
																		R.anim.zoomin,
																		R.anim.zoomout);
														// Returning from run ends the thread here, before
														// quitLooperLater and Looper.loop at the end are
														// reached.
														return;
													} else {
														// tid "4" opens SignUpActivity through the shared
														// launch block.
														if (tid.equals("4")) {
															if (YidongApplication.App
																	.isOne()) {
																YidongApplication.App.which = 1;
															} else {
																if (YidongApplication.App
																		.isTwo()) {
																	YidongApplication.App.which = 2;
																} else {
																	if (YidongApplication.App
																			.isThree()) {
																		YidongApplication.App.which = 3;
																	} else {
																		if (YidongApplication.App
																				.isFour()) {
																			YidongApplication.App.which = 4;
																		} else {
																			YidongApplication.App.which = 0;
																		}
																	}
																}
															}
															intent = new Intent(
																	mContext,
																	SignUpActivity.class);
														} else {
															// tid "5" opens CouponListActivity through the
															// shared launch block.
															if (tid.equals("5")) {
																if (YidongApplication.App
																		.isOne()) {
																	YidongApplication.App.which = 1;
																} else {
																	if (YidongApplication.App
																			.isTwo()) {
																		YidongApplication.App.which = 2;
																	} else {
																		if (YidongApplication.App
																				.isThree()) {
																			YidongApplication.App.which = 3;
																		} else {
																			if (YidongApplication.App
																					.isFour()) {
																				YidongApplication.App.which = 4;
																			} else {
																				YidongApplication.App.which = 0;
																			}
																		}
																	}
																}
																intent = new Intent(
																		mContext,
																		CouponListActivity.class);
															} else {
																// tid "6" opens MyMapActivity through the shared
																// launch block.
																if (tid.equals("6")) {
																	if (YidongApplication.App
																			.isOne()) {
																		YidongApplication.App.which = 1;
																	} else {
																		if (YidongApplication.App
																				.isTwo()) {
																			YidongApplication.App.which = 2;
																		} else {
																			if (YidongApplication.App
																					.isThree()) {
																				YidongApplication.App.which = 3;
																			} else {
																				if (YidongApplication.App
																						.isFour()) {
																					YidongApplication.App.which = 4;
																				} else {
																					YidongApplication.App.which = 0;
																				}
																			}
																		}
																	}
																	intent = new Intent(
																			mContext,
																			MyMapActivity.class);
																} else {
																	// tid "7" opens SmsActivity through the shared
																	// launch block.
																	if (tid.equals("7")) {
																		if (YidongApplication.App
																				.isOne()) {
																			YidongApplication.App.which = 1;
																		} else {
																			if (YidongApplication.App
																					.isTwo()) {
																				YidongApplication.App.which = 2;
																			} else {
																				if (YidongApplication.App
																						.isThree()) {
																					YidongApplication.App.which = 3;
																				} else {
																					if (YidongApplication.App
																							.isFour()) {
																						YidongApplication.App.which = 4;
																					} else {
																						YidongApplication.App.which = 0;
																					}
																				}
																			}
																		}
																		intent = new Intent(
																				mContext,
																				SmsActivity.class);
																	} else {
																		// tid "8" opens AboutUsActivity through the shared
																		// launch block.
																		if (tid.equals("8")) {
																			if (YidongApplication.App
																					.isOne()) {
																				YidongApplication.App.which = 1;
																			} else {
																				if (YidongApplication.App
																						.isTwo()) {
																					YidongApplication.App.which = 2;
																				} else {
																					if (YidongApplication.App
																							.isThree()) {
																						YidongApplication.App.which = 3;
																					} else {
																						if (YidongApplication.App
																								.isFour()) {
																							YidongApplication.App.which = 4;
																						} else {
																							YidongApplication.App.which = 0;
																						}
																					}
																				}
																			}
																			intent = new Intent(
																					mContext,
																					AboutUsActivity.class);
																		} else {
																			// tid "9" sets neither which nor intent; since this
																			// listener's bean and tid never change, intent stays
																			// null and the tap opens nothing.
																			if (tid.equals("9")) {

																			} else {
																				// tid "10" opens AskActivity through the shared
																				// launch block.
																				if (tid.equals("10")) {
																					if (YidongApplication.App
																							.isOne()) {
																						YidongApplication.App.which = 1;
																					} else {
																						if (YidongApplication.App
																								.isTwo()) {
																							YidongApplication.App.which = 2;
																						} else {
																							if (YidongApplication.App
																									.isThree()) {
																								YidongApplication.App.which = 3;
																							} else {
																								if (YidongApplication.App
																										.isFour()) {
																									YidongApplication.App.which = 4;
																								} else {
																									YidongApplication.App.which = 0;
																								}
																							}
																						}
																					}
																					intent = new Intent(
																							mContext,
																							AskActivity.class);
																				} else {
																					// tid "11" opens OnlineServiceActivity through the
																					// shared launch block.
																					if (tid.equals("11")) {
																						if (YidongApplication.App
																								.isOne()) {
																							YidongApplication.App.which = 1;
																						} else {
																							if (YidongApplication.App
																									.isTwo()) {
																								YidongApplication.App.which = 2;
																							} else {
																								if (YidongApplication.App
																										.isThree()) {
																									YidongApplication.App.which = 3;
																								} else {
																									if (YidongApplication.App
																											.isFour()) {
																										YidongApplication.App.which = 4;
																									} else {
																										YidongApplication.App.which = 0;
																									}
																								}
																							}
																						}
																						intent = new Intent(
																								mContext,
																								OnlineServiceActivity.class);
																					} else {
																						// tid "12" opens NewsCommentActivity through the
																						// shared launch block.
																						if (tid.equals("12")) {
																							if (YidongApplication.App
																									.isOne()) {
																								YidongApplication.App.which = 1;
																							} else {
																								if (YidongApplication.App
																										.isTwo()) {
																									YidongApplication.App.which = 2;
																								} else {
																									if (YidongApplication.App
																											.isThree()) {
																										YidongApplication.App.which = 3;
																									} else {
																										if (YidongApplication.App
																												.isFour()) {
																											YidongApplication.App.which = 4;
																										} else {
																											YidongApplication.App.which = 0;
																										}
																									}
																								}
																							}
																							intent = new Intent(
																									mContext,
																									NewsCommentActivity.class);
																						} else {
																							// tid "13" opens FAQActivity through the shared
																							// launch block.
																							if (tid.equals("13")) {
																								if (YidongApplication.App
																										.isOne()) {
																									YidongApplication.App.which = 1;
																								} else {
																									if (YidongApplication.App
																											.isTwo()) {
																										YidongApplication.App.which = 2;
																									} else {
																										if (YidongApplication.App
																												.isThree()) {
																											YidongApplication.App.which = 3;
																										} else {
																											if (YidongApplication.App
																													.isFour()) {
																												YidongApplication.App.which = 4;
																											} else {
																												YidongApplication.App.which = 0;
																											}
																										}
																									}
																								}
																								intent = new Intent(
																										mContext,
																										FAQActivity.class);
																							} else {
																								// tid "14" opens SearchActivity through the shared
																								// launch block.
																								if (tid.equals("14")) {
																									if (YidongApplication.App
																											.isOne()) {
																										YidongApplication.App.which = 1;
																									} else {
																										if (YidongApplication.App
																												.isTwo()) {
																											YidongApplication.App.which = 2;
																										} else {
																											if (YidongApplication.App
																													.isThree()) {
																												YidongApplication.App.which = 3;
																											} else {
																												if (YidongApplication.App
																														.isFour()) {
																													YidongApplication.App.which = 4;
																												} else {
																													YidongApplication.App.which = 0;
																												}
																											}
																										}
																									}
																									intent = new Intent(
																											mContext,
																											SearchActivity.class);
																								} else {
																									// tid "15" opens DiyActivity through the shared
																									// launch block.
																									if (tid.equals("15")) {
																										if (YidongApplication.App
																												.isOne()) {
																											YidongApplication.App.which = 1;
																										} else {
																											if (YidongApplication.App
																													.isTwo()) {
																												YidongApplication.App.which = 2;
																											} else {
																												if (YidongApplication.App
																														.isThree()) {
																													YidongApplication.App.which = 3;
																												} else {
																													if (YidongApplication.App
																															.isFour()) {
																														YidongApplication.App.which = 4;
																													} else {
																														YidongApplication.App.which = 0;
																													}
																												}
																											}
																										}
																										intent = new Intent(
																												mContext,
																												DiyActivity.class);
																									} else {
																										// tid "17" opens OnePagerActivity through the shared
																										// launch block.
																										if (tid.equals("17")) {
																											if (YidongApplication.App
																													.isOne()) {
																												YidongApplication.App.which = 1;
																											} else {
																												if (YidongApplication.App
																														.isTwo()) {
																													YidongApplication.App.which = 2;
																												} else {
																													if (YidongApplication.App
																															.isThree()) {
																														YidongApplication.App.which = 3;
																													} else {
																														if (YidongApplication.App
																																.isFour()) {
																															YidongApplication.App.which = 4;
																														} else {
																															YidongApplication.App.which = 0;
																														}
																													}
																												}
																											}
																											intent = new Intent(
																													mContext,
																													OnePagerActivity.class);
																										} else {
																											// tid "21" shares text instead of opening a screen;
																											// intent stays null, so the shared launch block is
																											// skipped.
																											if (tid.equals("21")) {
																												if (YidongApplication.App
																														.isOne()) {
																													YidongApplication.App.which = 1;
																												} else {
																													if (YidongApplication.App
																															.isTwo()) {
																														YidongApplication.App.which = 2;
																													} else {
																														if (YidongApplication.App
																																.isThree()) {
																															YidongApplication.App.which = 3;
																														} else {
																															if (YidongApplication.App
																																	.isFour()) {
																																YidongApplication.App.which = 4;
																															} else {
																																YidongApplication.App.which = 0;
																															}
																														}
																													}
																												}
																												// The shared text is the download label plus
																												// getStyleBean().getWxurl() when a style bean
																												// exists, otherwise the share_content string
																												// resource.
																												String message = "";
																												if (YidongApplication.App
																														.getStyleBean() != null) {
																													message = "APP下载地址:"
																															+ YidongApplication.App
																																	.getStyleBean()
																																	.getWxurl();
																												} else {
																													message = mContext
																															.getResources()
																															.getString(
																																	R.string.share_content);
																												}
																												// The title always comes from the share_title
																												// resource; only the message varies with the style
																												// bean.
																												MyUtil.share(
																														mContext.getResources()
																																.getString(
																																		R.string.share_title),
																														message,
																														mContext);

																											} else {
																												// tid "22" opens CollectionActivity directly with a
																												// plain Intent, so that screen gets no data, name or
																												// brandid extras.
																												if (tid.equals("22")) {// 收藏
																													if (YidongApplication.App
																															.isOne()) {
																														YidongApplication.App.which = 1;
																													} else {
																														if (YidongApplication.App
																																.isTwo()) {
																															YidongApplication.App.which = 2;
																														} else {
																															if (YidongApplication.App
																																	.isThree()) {
																																YidongApplication.App.which = 3;
																															} else {
																																if (YidongApplication.App
																																		.isFour()) {
																																	YidongApplication.App.which = 4;
																																} else {
																																	YidongApplication.App.which = 0;
																																}
																															}
																														}
																													}
																													// A local intent1 is used so the listener's intent
																													// field stays null and the shared block does not
																													// launch a second screen.
																													Intent intent1 = new Intent(
																															mContext,
																															CollectionActivity.class);
																													mContext.startActivity(intent1);
																													((Lindex8Activity) mContext)
																															.overridePendingTransition(
																																	R.anim.zoomin,
																																	R.anim.zoomout);
																												} else {
																													// tid "25" opens the scanning CaptureActivity
																													// directly, also without extras and without touching
																													// the intent field.
																													if (tid.equals("25")) {// 扫描
																														if (YidongApplication.App
																																.isOne()) {
																															YidongApplication.App.which = 1;
																														} else {
																															if (YidongApplication.App
																																	.isTwo()) {
																																YidongApplication.App.which = 2;
																															} else {
																																if (YidongApplication.App
																																		.isThree()) {
																																	YidongApplication.App.which = 3;
																																} else {
																																	if (YidongApplication.App
																																			.isFour()) {
																																		YidongApplication.App.which = 4;
																																	} else {
																																		YidongApplication.App.which = 0;
																																	}
																																}
																															}
																														}
																														Intent intent1 = new Intent(
																																mContext,
																																CaptureActivity.class);
																														mContext.startActivity(intent1);
																														((Lindex8Activity) mContext)
																																.overridePendingTransition(
																																		R.anim.zoomin,
																																		R.anim.zoomout);
																													} else {

																														// tid "23" opens DiyInfoActivity through the shared
																														// launch block.
																														if (tid.equals("23")) {// diy信息登记
																															if (YidongApplication.App
																																	.isOne()) {
																																YidongApplication.App.which = 1;
																															} else {
																																if (YidongApplication.App
																																		.isTwo()) {
																																	YidongApplication.App.which = 2;
																																} else {
																																	if (YidongApplication.App
																																			.isThree()) {
																																		YidongApplication.App.which = 3;
																																	} else {
																																		if (YidongApplication.App
																																				.isFour()) {
																																			YidongApplication.App.which = 4;
																																		} else {
																																			YidongApplication.App.which = 0;
																																		}
																																	}
																																}
																															}
																															intent = new Intent(
																																	mContext,
																																	DiyInfoActivity.class);
																														} else {
																															// tid "20" opens ShoppingCarActivity directly with a
																															// freshly generated cart key, bypassing the shared
																															// block's extras.
																															if (tid.equals("20")) {// 购物车
																																if (YidongApplication.App
																																		.isOne()) {
																																	YidongApplication.App.which = 1;
																																} else {
																																	if (YidongApplication.App
																																			.isTwo()) {
																																		YidongApplication.App.which = 2;
																																	} else {
																																		if (YidongApplication.App
																																				.isThree()) {
																																			YidongApplication.App.which = 3;
																																		} else {
																																			if (YidongApplication.App
																																					.isFour()) {
																																				YidongApplication.App.which = 4;
																																			} else {
																																				YidongApplication.App.which = 0;
																																			}
																																		}
																																	}
																																}

																																// MyUtil.generateCarKey is called on each tap, and
																																// its value is passed under the "cartkey" extra.
																																String cartkey = MyUtil
																																		.generateCarKey();
																																Intent shopping_intent = new Intent(
																																		mContext,
																																		ShoppingCarActivity.class);
																																shopping_intent
																																		.putExtra(
																																				"cartkey",
																																				cartkey);
																																mContext.startActivity(shopping_intent);
																																((Lindex8Activity) mContext)
																																		.overridePendingTransition(
																																				R.anim.zoomin,
																																				R.anim.zoomout);
																															} else {
																																// tid "18" opens AdListActivity through the shared
																																// launch block.
																																if (tid.equals("18")) {
																																	if (YidongApplication.App
																																			.isOne()) {
																																		YidongApplication.App.which = 1;
																																	} else {
																																		if (YidongApplication.App
																																				.isTwo()) {
																																			YidongApplication.App.which = 2;
																																		} else {
																																			if (YidongApplication.App
																																					.isThree()) {
																																				YidongApplication.App.which = 3;
																																			} else {
																																				if (YidongApplication.App
																																						.isFour()) {
																																					YidongApplication.App.which = 4;
																																				} else {
																																					YidongApplication.App.which = 0;
																																				}
																																			}
																																		}
																																	}
																																	intent = new Intent(
																																			mContext,
																																			AdListActivity.class);
																																} else {
																																	// tid "24" opens ThreeAlbumActivity through the
																																	// shared launch block.
																																	if (tid.equals("24")) {
																																		if (YidongApplication.App
																																				.isOne()) {
																																			YidongApplication.App.which = 1;
																																		} else {
																																			if (YidongApplication.App
																																					.isTwo()) {
																																				YidongApplication.App.which = 2;
																																			} else {
																																				if (YidongApplication.App
																																						.isThree()) {
																																					YidongApplication.App.which = 3;
																																				} else {
																																					if (YidongApplication.App
																																							.isFour()) {
																																						YidongApplication.App.which = 4;
																																					} else {
																																						YidongApplication.App.which = 0;
																																					}
																																				}
																																			}
																																		}
																																		intent = new Intent(
																																				mContext,
																																				ThreeAlbumActivity.class);
																																	} else {
																																		// tid "19" needs a signed-in user: with no current
																																		// bean it sends the user to LoginActivity and stops
																																		// before which is set.
																																		if (tid.equals("19")) {// 个人中心
																																			if (YidongApplication.App
																																					.getCurrentBean() == null) {
																																				Intent login_intent = new Intent(
																																						mContext,
																																						LoginActivity.class);
																																				// The Lindex8Activity class name is passed under
																																				// "login_success_activity" so the login screen can
																																				// name the activity to go to afterwards.
																																				login_intent.putExtra(
																																						"login_success_activity",
																																						Lindex8Activity.class
																																								.getName());
																																				mContext.startActivity(login_intent);
																																				((Lindex8Activity) mContext)
																																						.overridePendingTransition(
																																								R.anim.zoomin,
																																								R.anim.zoomout);
																																				// Ends the thread before the looper calls at the
																																				// end, and before intent is assigned for this tap.
																																				return;
																																			}
																																			if (YidongApplication.App
																																					.isOne()) {
																																				YidongApplication.App.which = 1;
																																			} else {
																																				if (YidongApplication.App
																																						.isTwo()) {
																																					YidongApplication.App.which = 2;
																																				} else {
																																					if (YidongApplication.App
																																							.isThree()) {
																																						YidongApplication.App.which = 3;
																																					} else {
																																						if (YidongApplication.App
																																								.isFour()) {
																																							YidongApplication.App.which = 4;
																																						} else {
																																							YidongApplication.App.which = 0;
																																						}
																																					}
																																				}
																																			}
																																			// With a current bean present,
																																			// IndividualCenterActivity goes through the shared
																																			// launch block.
																																			intent = new Intent(
																																					mContext,
																																					IndividualCenterActivity.class);
																																			
																																		} else {
																																			// tid "29" also checks for a current bean, but
																																			// without one it opens GoLogingActivity with no
																																			// extras instead of LoginActivity.
																																			if (tid.equals("29")) {// 描述
																																				if (YidongApplication.App
																																						.getCurrentBean() == null) {
																																					Intent loading_intent = new Intent(
																																							mContext,
																																							GoLogingActivity.class);
																																					mContext.startActivity(loading_intent);
																																					((Lindex8Activity) mContext)
																																							.overridePendingTransition(
																																									R.anim.zoomin,
																																									R.anim.zoomout);
																																					// Returns before which is updated or intent
																																					// assigned, so only GoLogingActivity is opened.
																																					return;
																																				}

																																				if (YidongApplication.App
																																						.isOne()) {
																																					YidongApplication.App.which = 1;
																																				} else {
																																					if (YidongApplication.App
																																							.isTwo()) {
																																						YidongApplication.App.which = 2;
																																					} else {
																																						if (YidongApplication.App
																																								.isThree()) {
																																							YidongApplication.App.which = 3;
																																						} else {
																																							if (YidongApplication.App
																																									.isFour()) {
																																								YidongApplication.App.which = 4;
																																							} else {
																																								YidongApplication.App.which = 0;
																																							}
																																						}
																																					}
																																				}
																																				// Signed-in users reach DescriptionActivity through
																																				// the shared launch block.
																																				intent = new Intent(
																																						mContext,
																																						DescriptionActivity.class);
																																			} else {
																																				if (bean.getCustomerData()
																																						.get(0)
																																						.getTid_N()
																																						.equals("15")) {
																																					
																																				} else {
																																					// tid "102" opens JZMapActivity through the shared
																																					// launch block.
																																					if (tid.equals("102")) {// 家装地图
																																						if (YidongApplication.App
																																								.isOne()) {
																																							YidongApplication.App.which = 1;
																																						} else {
																																							if (YidongApplication.App
																																									.isTwo()) {
																																								YidongApplication.App.which = 2;
																																							} else {
																																								if (YidongApplication.App
																																										.isThree()) {
																																									YidongApplication.App.which = 3;
																																								} else {
																																									if (YidongApplication.App
																																											.isFour()) {
																																										YidongApplication.App.which = 4;
																																									} else {
																																										YidongApplication.App.which = 0;
																																									}
																																								}
																																							}
																																						}
																																						intent = new Intent(
																																								mContext,
																																								JZMapActivity.class);
																																					} else {
																																						// tid "101" opens ForumActivity through the shared
																																						// launch block.
																																						if (tid.equals("101")) {// 论坛
																																							if (YidongApplication.App
																																									.isOne()) {
																																								YidongApplication.App.which = 1;
																																							} else {
																																								if (YidongApplication.App
																																										.isTwo()) {
																																									YidongApplication.App.which = 2;
																																								} else {
																																									if (YidongApplication.App
																																											.isThree()) {
																																										YidongApplication.App.which = 3;
																																									} else {
																																										if (YidongApplication.App
																																												.isFour()) {
																																											YidongApplication.App.which = 4;
																																										} else {
																																											YidongApplication.App.which = 0;
																																										}
																																									}
																																								}
																																							}
																																							intent = new Intent(
																																									mContext,
																																									ForumActivity.class);
																																						} else {
																																							// tid "16" opens ShengHuoActivity through the shared
																																							// launch block.
																																							if (tid.equals("16")) {// 生活工具
																																								if (YidongApplication.App
																																										.isOne()) {
																																									YidongApplication.App.which = 1;
																																								} else {
																																									if (YidongApplication.App
																																											.isTwo()) {
																																										YidongApplication.App.which = 2;
																																									} else {
																																										if (YidongApplication.App
																																												.isThree()) {
																																											YidongApplication.App.which = 3;
																																										} else {
																																											if (YidongApplication.App
																																													.isFour()) {
																																												YidongApplication.App.which = 4;
																																											} else {
																																												YidongApplication.App.which = 0;
																																											}
																																										}
																																									}
																																								}
																																								intent = new Intent(
																																										mContext,
																																										ShengHuoActivity.class);
																																							} else {
																																								// tid "103" opens XinxiIndexActivity through the
																																								// shared launch block.
																																								if (tid.equals("103")) {
																																									if (YidongApplication.App
																																											.isOne()) {
																																										YidongApplication.App.which = 1;
																																									} else {
																																										if (YidongApplication.App
																																												.isTwo()) {
																																											YidongApplication.App.which = 2;
																																										} else {
																																											if (YidongApplication.App
																																													.isThree()) {
																																												YidongApplication.App.which = 3;
																																											} else {
																																												if (YidongApplication.App
																																														.isFour()) {
																																													YidongApplication.App.which = 4;
																																												} else {
																																													YidongApplication.App.which = 0;
																																												}
																																											}
																																										}
																																									}
																																									intent = new Intent(
																																											mContext,
																																											XinxiIndexActivity.class);
																																								} else {
																																									// Any tid not matched above shows a long Toast
																																									// naming that tid and saying no system model was
																																									// found for it; which is left unchanged.
																																									Toast.makeText(
																																											(Lindex8Activity) mContext,
																																											"id为: "
																																													+ tid
																																													+ "  没有找到系统模型",
																																											Toast.LENGTH_LONG)
																																											.show();
																																									// Ends run without reaching quitLooperLater and
																																									// Looper.loop at the end.
																																									return;
																																								}
																																							}
																																						}
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}

																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
								// Shared launch for every branch that only assigned intent;
								// branches that launched directly, shared, or did nothing leave it
								// null and skip this.
								if (intent != null) {
									// The whole customer-data list, not just the first entry used
									// for routing, is passed as "data", so targets see every
									// entry.
									Bundle bundle = new Bundle();
									// 这里传递必要参数。
									bundle.putSerializable("data",
											bean.getCustomerData());
									intent.putExtras(bundle);
									// The bean's name goes with every shared-block launch under
									// "name".
									intent.putExtra("name", bean.getName());
									// brandid is always the empty string from this screen.
									intent.putExtra("brandid", "");
									// Every shared-block launch uses the same zoomin/zoomout
									// transition as the direct launches above.
									mContext.startActivity(intent);
									((Lindex8Activity) mContext)
											.overridePendingTransition(
													R.anim.zoomin, R.anim.zoomout);

								}

							} else {
								// Reached when the bean has a null or empty customer-data list, so
								// there is no tid to route on.
								Toast.makeText((Lindex8Activity) mContext,
										"该模块没有数据", Toast.LENGTH_LONG).show();
							}
						} else {
							// Reached when the activity's net_isOK flag is false; the message
							// comes from the net_error string resource.
							Toast.makeText(
									(Lindex8Activity) mContext,
									((Lindex8Activity) mContext)
											.getString(R.string.net_error),
									Toast.LENGTH_LONG).show();

						}
						// MyUtil.quitLooperLater is called before Looper.loop, because loop blocks
						// this thread and nothing after it runs until the looper quits.
						MyUtil.quitLooperLater();
						Looper.loop();
					}
				}.start();
			}
		});
		return convertView;
	}

	/**
	 * Requests the index list through HttpInterface with the hosting activity's mHandler and fixed
	 * arguments 1, 5, 10; a context that is neither Lindex8Activity nor LoadingActivity sends no
	 * request.
	 */
	public void getIndexData() {
		// The instanceof checks decide which activity's mHandler is passed along with the request.
		if (mContext instanceof Lindex8Activity) {
			HttpInterface.getIndexList(mContext,
					((Lindex8Activity) mContext).mHandler, 1, 5, 10);
		} else if (mContext instanceof LoadingActivity) {
			HttpInterface.getIndexList(mContext,
					((LoadingActivity) mContext).mHandler, 1, 5, 10);
		}
	}

	/**
	 * Holds the four child views of an item_8 cell, found once when the cell is inflated.
	 */
	public static class MyHolder {
		TextView tv1;
		ImageView iv2;
		RelativeLayout rl_bg;
		ImageView iv_img;
	}
}

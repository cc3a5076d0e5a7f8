/*
 * Binds a list of answer records into RecyclerView rows and opens the right screen when one is
 * tapped. Each row shows the paper name, a short form of its end time from formatTimeToView, the
 * question count, an optional difficulty and either the correct rate or an unsubmitted mark. On
 * tap, the record's paper type and status choose between ReportCardActivity for submitted papers
 * and DailyPracticeActivity.actionStart for unfinished ones. addMoreData appends later pages into
 * the same list and refreshes every row.
 */
package com.pelvavex.tiku.policemanexam.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.tiku.policemanexam.DailyPracticeActivity;
import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.ReportCardActivity;
import com.pelvavex.tiku.policemanexam.bean.DataOfPrecticeRecordsDataBean;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 答题记录页面的 Recycle 适配器
 */
public class AnswerRecordRecycleAdapter extends RecyclerView.Adapter {



	/**
	 * The caller's own list is kept, not a copy, so addMoreData's appends are also visible to
	 * whoever passed it in.
	 */
	private List<DataOfPrecticeRecordsDataBean> beans;// 填充内容的集合

	private Activity activity;// Activity

	private final LayoutInflater mInflater;// 布局装载器


	/**
	 * 构造器
	 *
	 * @param mActivity   Activity
	 * @param beans 数据
	 */
	public AnswerRecordRecycleAdapter(
			Activity mActivity
			, List<DataOfPrecticeRecordsDataBean> beans) {
		this.activity = mActivity;
		this.beans = beans;
		mInflater = LayoutInflater.from(activity);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.precticerecord_listview_item, parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		MyViewHolder myViewHolder = (MyViewHolder) holder;
		myViewHolder.show(position);
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows.
		return beans != null ? beans.size() : 0;
	}

	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}

	/**
	 * 追加数据
	 */
	public void addMoreData(List<DataOfPrecticeRecordsDataBean> moreBeans) {
		beans.addAll(moreBeans);
		notifyDataSetChanged();
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		LinearLayout llData;//布局
		TextView title;//标题
		TextView time;//时间
		TextView totalnum;//题目总数
		TextView nandu;//难度
		TextView zhengqulu;//正确率
		ImageView prectice_record_imagebtn;//图标
		LinearLayout linearLayout;//布局
		public MyViewHolder(View itemView) {
			super(itemView);
			llData = itemView.findViewById(R.id.llData);
			title = itemView.findViewById(R.id.prectice_record_title);
			time = itemView.findViewById(R.id.prectice_record_time);
			totalnum = itemView.findViewById(R.id.prectice_record_totalnum);
			nandu = itemView.findViewById(R.id.prectice_record_nandu);
			zhengqulu = itemView.findViewById(R.id.prectice_record_zhengquelv);
			prectice_record_imagebtn = itemView.findViewById(R.id.prectice_record_imagebtn);
			linearLayout = itemView.findViewById(R.id.prectice_record_imagebtn_layout);
		}

		public void show(int position) {
			final DataOfPrecticeRecordsDataBean dataOfPrecticeRecordsDataBean = beans.get(position);
			title.setText(dataOfPrecticeRecordsDataBean.getName());//名字
			time.setText(formatTimeToView(dataOfPrecticeRecordsDataBean.getEndtime()));//时间
			totalnum.setText("共" + dataOfPrecticeRecordsDataBean.getQtotal() + "题");//题目
			// INVISIBLE rather than GONE keeps the difficulty field's space in the row layout.
			if (TextUtils.isEmpty(dataOfPrecticeRecordsDataBean.getDifficulty())) {//难度
				nandu.setText("");
				nandu.setVisibility(View.INVISIBLE);
			} else {
				nandu.setVisibility(View.VISIBLE);
				nandu.setText("难度" + dataOfPrecticeRecordsDataBean.getDifficulty());
			}
			final String status = dataOfPrecticeRecordsDataBean.getStatus();
			// Status "0" means submitted and shows the rate; any other value, including null,
			// shows 未提交 in the literal red 0xfffa5051.
			if (TextUtils.equals("0", status)) {
				zhengqulu.setTextColor(activity.getResources().getColor(R.color.color_9));
				zhengqulu.setText("正确率" + dataOfPrecticeRecordsDataBean.getRate() + "%");//正确率
				prectice_record_imagebtn.setBackground(activity.getResources().getDrawable(R.drawable.exampaper_btn0));
			} else {
				zhengqulu.setTextColor(0xfffa5051);
				zhengqulu.setText("未提交");
				prectice_record_imagebtn.setBackground(activity.getResources().getDrawable(R.drawable.exampaper_btn1));
			}
			llData.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					String exampaperId = dataOfPrecticeRecordsDataBean.getTestpaperid();
					String answerId = dataOfPrecticeRecordsDataBean.getTestanswerid();
					String exampaperName = dataOfPrecticeRecordsDataBean.getName();

					String paper_type = dataOfPrecticeRecordsDataBean.getPaper_type();
					// Stays -1 when paper_type is empty, which matches none of the branches below,
					// so the tap does nothing.
					int paperType = -1;
					if (!TextUtils.isEmpty(paper_type)) {
						paperType = Integer.parseInt(paper_type);
					}



					// These extras are used only on the ReportCardActivity path;
					// DailyPracticeActivity receives the same values as arguments to actionStart.
					intent.putExtra("exampaper_id", exampaperId);
					intent.putExtra("answerid", answerId);
					intent.putExtra("examname", exampaperName);
					// The three branches differ only in the paper type they pass on; status "0"
					// opens the report, "1" resumes practice, and any other status navigates
					// nowhere.
					if (paperType == 0) {
						LogUtil.e("else else if", "====" + paperType);
						if (TextUtils.equals("0", status)) {
							intent.putExtra("intent_papertype", paperType);
							//已完成   跳转到ReportCardActivity
							intent.setClass(activity, ReportCardActivity.class);
							activity.startActivity(intent);
						} else if (TextUtils.equals("1", status)) {
							//未完成   跳转到DailyPracticeActivity
							DailyPracticeActivity.actionStart(activity, 0, answerId, exampaperId, exampaperName);
						}

					} else if (paperType == 1) {
						if (TextUtils.equals("0", status)) {
							intent.putExtra("intent_papertype", 1);
							//已完成   跳转到ReportCardActivity
							intent.setClass(activity, ReportCardActivity.class);
							activity.startActivity(intent);
						} else if (TextUtils.equals("1", status)) {
							//未完成   跳转到DailyPracticeActivity
							DailyPracticeActivity.actionStart(activity, 1, answerId, exampaperId, exampaperName);
						}

					} else if (paperType == 2) {
						if (TextUtils.equals("0", status)) {
							intent.putExtra("intent_papertype", 2);
							//已完成   跳转到ReportCardActivity
							intent.setClass(activity, ReportCardActivity.class);
							activity.startActivity(intent);
						} else if (TextUtils.equals("1", status)) {
							//未完成   跳转到DailyPracticeActivity
							DailyPracticeActivity.actionStart(activity, 2, answerId, exampaperId, exampaperName);
						}

					}

				}
			});
		}
		/**
		 * 格式化时间：当天显示时分，前一天显示"昨天"，其余显示日期
		 */
		private String formatTimeToView(String timestr) {
			// Token 0 holds the date part and token 1 the clock part, both reused below once
			// parsing succeeds.
			String[] timestrshuzu = timestr.split(" ");
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			try {
				// The whole pattern must match; on a ParseException the input string is returned
				// unchanged.
				Date timestrdate = df.parse(timestr);
				// Days are counted as millis / 86400000 after the zone's offset is added, so they are
				// local calendar days.
				long timelong = timestrdate.getTime() + TimeZone.getDefault().getOffset(timestrdate.getTime());
				long timenow = System.currentTimeMillis() + TimeZone.getDefault().getOffset(System.currentTimeMillis());
				// Both values are shifted by the zone offset before dividing by 86,400,000, so the
				// quotients are local day numbers; at UTC+8 (offset 28,800,000 ms), 16:30 UTC
				// counts as 00:30 on the next local day, not on the previous one.
				if ((timelong / (1000 * 60 * 60 * 24)) == (timenow / (1000 * 60 * 60 * 24))) {
					// Same local day shows hours and minutes only, e.g. "09:05:33" becomes
					// "09:05".
					timestr = timestrshuzu[1].split(":")[0] + ":" + timestrshuzu[1].split(":")[1];
				} else if ((timenow / (1000 * 60 * 60 * 24) - timelong / (1000 * 60 * 60 * 24)) == 1) {
					timestr = "昨天";
				} else {
					// Shows the date part with dashes replaced by dots, in the form yyyy.MM.dd.
					timestr = timestrshuzu[0].replace("-", ".");
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
			return timestr;
		}
	}
}

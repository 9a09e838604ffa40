/*
 * Toggles a like on a post row. The praise checkbox's checked state at the moment of the click
 * decides the direction. The shown count is worked out from likeCountText captured at bind time,
 * the icon is swapped, and the presenter's addComment is called with a DELFAVORT or FAVORT config
 * for the post. Without a presenter nothing happens, and a logged-out user only gets a login
 * prompt, handled by LikeLoginCallback.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentConfig;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.app.bus.R;

public class LikeClickListener2 implements View.OnClickListener {
    final CircleAdapter adapter;
    final String likeCountText;
    final int position;
    final CircleAdapter.CircleViewHolder holder;
    public LikeClickListener2(CircleAdapter adapter, String likeCountText, CircleAdapter.CircleViewHolder holder, int position){
        this.adapter = adapter;
        this.likeCountText = likeCountText;
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
            // The null check on the presenter comes before the login check, so without a presenter
            // not even the login prompt appears.
            if (CircleAdapter.getPresenter(adapter)!=null)
            {
                //检测用户是否登陆
                if (DatasUtil.curUser.getId().isEmpty()) {
                    //没有登录
                    DialogComm dc = new DialogComm(CircleAdapter.getContext(adapter), new LikeLoginCallback(LikeClickListener2.this), DialogTypeEnum.DialogLogin);
                        dc.show("提示", "该操作需要登录哦!\r\n是否选择登录");
                } else {
                    //已经登录
                    Integer likeCount = Integer.valueOf(likeCountText);
                    // CompoundButton flips its checked state before the click listener runs. So an
                    // unchecked box here means the user has just turned the like off, and a
                    // checked box means they have just turned it on.
                    if (!CircleAdapter.CircleViewHolder.getPraiseCheckBox(holder).isChecked()) {//已经赞过了，尝试取消赞
                        // Example: a captured count of 5 shows 4 after un-liking. The count always
                        // starts from the bind-time text, not the current label, so taps repeated
                        // before a rebind switch between 4 and 6.
                        Integer likeCount2 = likeCount-1;
                            Drawable drawable = CircleAdapter.getContext(adapter).getResources().getDrawable(R.mipmap.icon_chat_like_n);
                            //注意，这里必须设置Bounds，如果不设置Bounds，是不显示任何图标的
                            //这里就只是把Drawable设置了宽高，如果要修改，你可以传四个值
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            CircleAdapter.CircleViewHolder.getPraiseCheckBox(holder).setCompoundDrawables(drawable, null, null, null);
                            // At zero the label shows the fixed like word in place of a number.
                            // Example: a captured count of 1 turns into that word after un-liking.
                            if(likeCount2==0){
                                    CircleAdapter.CircleViewHolder.getPraiseCheckBox(holder).setText(" 赞");
                            }else{
                                    CircleAdapter.CircleViewHolder.getPraiseCheckBox(holder).setText(""+ likeCount2);
                            }
                            CommentConfig config = new CommentConfig();

                            // The post is looked up by the captured position, so adapter.datas
                            // must still hold it at that index.
                            CircleItem itemNow = (CircleItem) adapter.datas.get(position);
                            config.circlePosition = position;
                            // The config type is what tells the presenter to remove the like,
                            // since the add path calls the same addComment method.
                            config.commentType = CommentConfig.Type.DELFAVORT;
                            CircleAdapter.getPresenter(adapter).addComment("", config ,itemNow);
                    } else {//点赞+1
                       // Example: a captured count of 5 shows 6. There is no zero case on this
                       // path, because a non-negative count plus one is at least 1.
                       Integer likeCount2 = likeCount+1;
                        CircleAdapter.CircleViewHolder.getPraiseCheckBox(holder).setText(""+ likeCount2);
                        Drawable drawable = CircleAdapter.getContext(adapter).getResources().getDrawable(R.mipmap.icon_chat_like_s);
                        //注意，这里必须设置Bounds，如果不设置Bounds，是不显示任何图标的
                        //这里就只是把Drawable设置了宽高，如果要修改，你可以传四个值
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        CircleAdapter.CircleViewHolder.getPraiseCheckBox(holder).setCompoundDrawables(drawable, null, null, null);
                            CommentConfig config = new CommentConfig();

                            CircleItem itemNow = (CircleItem) adapter.datas.get(position);
                            config.circlePosition = position;
                            config.commentType = CommentConfig.Type.FAVORT;
                            CircleAdapter.getPresenter(adapter).addComment("", config,itemNow);

                    }
                }
            }
    }
}

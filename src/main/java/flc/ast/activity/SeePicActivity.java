/*
 * Displays one picture. The caller assigns the static seePicUrl and seePicTitle before starting
 * it, initView sets the title and loads the image with Glide, and initData gives the title a
 * ClickListener.
 */
package flc.ast.activity;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivitySeePicBinding;

public class SeePicActivity extends BaseAc<ActivitySeePicBinding> {

    public static String seePicUrl;
    public static String seePicTitle;

    @Override
    public void initData() {
        mDataBinding.tvTitle.setOnClickListener(new ClickListener(this, 2));
    }

    @Override
    public void initView() {
        mDataBinding.tvTitle.setText(seePicTitle);
        Glide.with(mContext).load(seePicUrl).into(mDataBinding.ivPic);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_see_pic;
    }
}

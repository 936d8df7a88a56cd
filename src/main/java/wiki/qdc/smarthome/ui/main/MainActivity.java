/*
 * Runs the main screen: a two-page ViewPager holding the home and room fragments, kept in step
 * with a bottom navigation bar, plus a side drawer whose items open other screens or sign the user
 * out. On create it wires these views, registers with EventBus so other parts can post
 * EventOpenDrawer, and requests the help and about URLs once. On every resume it reloads the
 * logged-in user's profile into the drawer header. Both requests run on the io scheduler, deliver
 * on the main thread and keep their subscriptions in one CompositeDisposable, which onDestroy
 * clears along with the EventBus registration. A missing login, a response code of 401 or a
 * confirmed sign-out all end in navigateSignIn.
 */
package wiki.qdc.smarthome.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.UserRepository;
import wiki.qdc.smarthome.data.local.entity.User;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.data.remote.vo.MoreVO;
import wiki.qdc.smarthome.data.remote.vo.UserInfoVO;
import wiki.qdc.smarthome.databinding.ActivityMainBinding;
import wiki.qdc.smarthome.event.EventOpenDrawer;
import wiki.qdc.smarthome.ui.main.home.HomeFragment;
import wiki.qdc.smarthome.ui.main.room.RoomFragment;
import wiki.qdc.smarthome.ui.my.AboutActivity;
import wiki.qdc.smarthome.ui.my.MyActivity;
import wiki.qdc.smarthome.ui.net.ConfirmHardwareActivity;
import wiki.qdc.smarthome.ui.scene.MyScenesActivity;
import wiki.qdc.smarthome.ui.sign.SignInActivity;
import wiki.qdc.smarthome.ui.webview.WebViewActivity;
import wiki.qdc.smarthome.util.ToastUtil;

public class MainActivity extends AppCompatActivity {
    /**
     * Data-binding object for activity_main, assigned in onCreate; every view access below goes
     * through it, so nothing may touch it before setContentView has run.
     */
    private ActivityMainBinding mBinding;

    /**
     * Holds the subscriptions of both requests so onDestroy can cancel them in one call; clear()
     * leaves the container usable, unlike dispose().
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Set by fetchMoreUrl only when the server answers with code 0; until then they stay null,
     * which the help drawer item checks for.
     */
    private String helpUrl;
    private String aboutUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Lets the layout draw under the status bar; with the transparent colour set next, the
        // content shows through the bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // List order fixes the page indices, 0 for HomeFragment and 1 for RoomFragment, which both
        // navigation listeners below depend on.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new RoomFragment());
        // getItem hands back the pre-built instances from the list, so each page always uses the
        // same fragment object.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        mBinding.vpMain.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild the other page's view.
        mBinding.vpMain.setOffscreenPageLimit(2);
        mBinding.vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps page index to menu item: page 0 selects action_home, any other page selects
                // action_mine. Setting the item also runs the bottom bar's listener, which then
                // asks for the page already shown.
                if (position == 0) {
                    mBinding.bnvMain.setSelectedItemId(R.id.action_home);
                } else {
                    mBinding.bnvMain.setSelectedItemId(R.id.action_mine);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mBinding.bnvMain.setOnNavigationItemSelectedListener(item -> {
            // Reverse of the pager mapping; returning true lets the bar show the tapped item as
            // selected, and unknown ids leave the page unchanged.
            switch (item.getItemId()) {
                case R.id.action_home:
                    mBinding.vpMain.setCurrentItem(0, true);
                    break;
                case R.id.action_mine:
                    mBinding.vpMain.setCurrentItem(1, true);
                    break;
                default:
                    break;
            }
            return true;
        });


        mBinding.navView.setNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_setting_net:
                    startActivity(new Intent(this, ConfirmHardwareActivity.class));
                    break;
                case R.id.nav_help:
                    // The item does nothing until fetchMoreUrl has stored a help URL;
                    // WebViewActivity then receives the page name and title through the url and
                    // title extras.
                    if (helpUrl != null) {
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("url", "help.html");
                        intent.putExtra("title", "帮助说明");
                        startActivity(intent);
                    }
                    break;
                case R.id.nav_about:
                    startActivity(new Intent(this, AboutActivity.class));
                    break;
                case R.id.nav_account:
                    startActivity(new Intent(this, MyActivity.class));
                    break;
                case R.id.nav_scenes:
                    startActivity(new Intent(this, MyScenesActivity.class));
                    break;
                // Sign-out first asks for confirmation; only the positive button reaches
                // navigateSignIn, while the negative button just closes the dialog.
                case R.id.nav_sign_out:
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle("提示")
                            .setMessage("您确定要退出登陆吗？")
                            .setPositiveButton("确定", (dialog, which) -> navigateSignIn())
                            .setNegativeButton("取消", null)
                            .show();
                    break;
            }
            // Returning false keeps the tapped drawer item from being shown as selected.
            return false;
        });

        // Makes onMessageEvent receive EventOpenDrawer posts until the matching unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        fetchMoreUrl();
    }

    /**
     * The profile is fetched on every resume, so the drawer header shows current server data each
     * time the activity comes back, and a lost login is caught here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fetchUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops event delivery to a destroyed activity, and clearing the disposables
        // cancels requests still in flight so their callbacks do not reach released views.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    /**
     * Delivered on the main thread because it touches the drawer; HomeFragment posts this event
     * from its left menu icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventOpenDrawer eventOpenDrawer) {
        openDrawer();
    }

    public void openDrawer() {
        mBinding.drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * With no stored login it goes straight to sign-in. Otherwise it requests the profile by the
     * user's uuid, converted to a string. Code 0 fills the drawer header, 401 means the token has
     * expired and leads to sign-in, and any other code shows the server message as a toast.
     */
    private void fetchUserInfo() {
        User loginUser = UserRepository.getLoginUser();
        if (null != loginUser) {
            RetrofitManager.getUserService().getUserInfo("" + loginUser.getUuid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserInfoVO>() {
                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                            // Registering the subscription here lets onDestroy cancel a request
                            // that is still running.
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull UserInfoVO userInfoVO) {
                            if (userInfoVO.code == 0) {
                                // With code 0 but no user in the body, the header keeps its
                                // previous content.
                                if (null != userInfoVO.getUser()) {
                                    loadUserAvatar(userInfoVO.getUser().getIconUrl(), userInfoVO.getUser().getNikename());
                                }
                            } else if (userInfoVO.code == 401) { // token 过期
                                navigateSignIn();
                            } else {
                                ToastUtil.show(userInfoVO.msg);
                            }
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            navigateSignIn();
        }
    }

    /**
     * Called once from onCreate. On code 0 it stores the about and help URLs from the response
     * data; any other code or an error leaves both fields unchanged.
     */
    private void fetchMoreUrl() {
        RetrofitManager.getUserService().more()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO<MoreVO>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseVO<MoreVO> moreBaseVO) {
                        if (moreBaseVO.code == 0) {
                            aboutUrl = moreBaseVO.data.getAboutUrl();
                            helpUrl = moreBaseVO.data.getHelpUrl();
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Shared exit for every lost-login path and for the confirmed sign-out: it shows a toast,
     * clears the saved user, opens SignInActivity and finishes this activity so Back does not
     * return here.
     */
    private void navigateSignIn() {
        ToastUtil.show("登录状态已过期，请重新登录");
        UserRepository.clearLoginUser();
        startActivity(new Intent(MainActivity.this, SignInActivity.class));
        finish();
    }

    /**
     * Fills the first drawer header view with avatar and nickname, and makes a tap on the avatar
     * open MyActivity. A null URL or nickname leaves that view as it was. Each call sets the click
     * listener again, replacing the earlier one.
     */
    private void loadUserAvatar(String iconUrl, String nickname) {
        View headerView = mBinding.navView.getHeaderView(0);
        ImageView userAvatar = headerView.findViewById(R.id.iv_user_avatar);
        TextView userNickname = headerView.findViewById(R.id.tv_user_nickname);
        userAvatar.setOnClickListener(v -> {
            startActivity(new Intent(this, MyActivity.class));
        });
        if (iconUrl != null) {
            // Glide shows ic_default_avatar while the image loads and applies a circle crop to the
            // result.
            Glide.with(this)
                    .load(iconUrl)
                    .centerCrop()
                    .placeholder(R.drawable.ic_default_avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(userAvatar);
        }
        if (nickname != null) {
            userNickname.setText(nickname);
        }
    }
}

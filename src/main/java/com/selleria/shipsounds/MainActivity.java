/*
 * Runs the main screen: it loads a banner ad, sets up a toolbar with a loop toggle and a
 * navigation drawer, then shows the first fragment through FragmentClass. Sound plays through the
 * static player RingtoneAdapter.mediaPlayer. This activity stops that player when it is paused,
 * before most drawer actions and when loop is toggled. Static fields give other classes the
 * fragment manager, this activity, the loop button and the loop flag; all but the flag are null
 * until onCreate runs. Back and the toolbar home button both open ActivityMenu, finish this screen
 * and then request an interstitial from the provider named in SettingsAlien.
 */
package com.selleria.shipsounds;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_SETTINGS;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.aliendroid.alienads.AliendroidBanner;
import com.aliendroid.alienads.AliendroidIntertitial;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selleria.FragmentPack.FragmentClass;
import com.selleria.Utils.AppMet;
import com.selleria.shipsounds.model.RingtoneAdapter;
import com.safedk.android.utils.Logger;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set in onCreate to the newest MainActivity; CheckPermission sends its request through it.
     * Being static, it keeps that instance after it finishes, until another onCreate replaces it.
     */
    public static  Activity pub_activity;
    //Analytics
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Assigned in onCreate before the first FragmentClass call; every drawer screen item passes it
     * to FragmentClass.
     */
    public static FragmentManager fragmentManager;
    /**
     * Taken from the toolbar in onCreate; its icon shows the current value of loop.
     */
    public static ImageView loopBtn;
    /**
     * Flipped by loopBtn: false goes with the plain icon, true with the yellow one. Being static,
     * it lasts across activity instances while the process lives.
     */
    public static Boolean loop = false ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_main);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //MAIN BANNER AD

        RelativeLayout bannerAlien=findViewById(R.id.adView);
        // Chooses the banner provider by the SELECT_MAIN_ADS code and passes the backup provider
        // code and both banner unit ids. A code with no case here, such as APPLOVIN-M-NB, loads no
        // banner.
        switch (SettingsAlien.SELECT_MAIN_ADS){
            case "UNITY":
                AliendroidBanner.SmallBannerUnity(this,bannerAlien,SettingsAlien.SELECT_BACKUP_ADS,
                    SettingsAlien.MAIN_ADS_BANNER,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "IRON":
                AliendroidBanner.SmallBannerIron(this,bannerAlien,SettingsAlien.SELECT_BACKUP_ADS,
                    SettingsAlien.MAIN_ADS_BANNER,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "MOPUB":
                AliendroidBanner.SmallBannerMopub(this, bannerAlien,SettingsAlien.SELECT_BACKUP_ADS,
                    SettingsAlien.MAIN_ADS_BANNER,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "ADMOB":
                // Of all the providers, only the AdMob call also takes the five keyword strings
                // from SettingsAlien.
                AliendroidBanner.SmallBannerAdmob(this, bannerAlien,SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,SettingsAlien.BACKUP_ADS_BANNER,
                        SettingsAlien.HIGH_PAYING_KEYWORD1,SettingsAlien.HIGH_PAYING_KEYWORD2,SettingsAlien.HIGH_PAYING_KEYWORD3,
                        SettingsAlien.HIGH_PAYING_KEYWORD4,SettingsAlien.HIGH_PAYING_KEYWORD5);
                break;
            case "FACEBOOK":
                AliendroidBanner.SmallBannerFAN(this,bannerAlien,SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "STARTAPP":
                AliendroidBanner.SmallBannerStartApp(this,bannerAlien,SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "APPLOVIN-M":
                AliendroidBanner.SmallBannerApplovinMax(this,bannerAlien,SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "APPLOVIN-D":
                AliendroidBanner.SmallBannerApplovinDis(this,bannerAlien,SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "GOOGLE-ADS":
                AliendroidBanner.SmallBannerGoogleAds(this,bannerAlien,SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,SettingsAlien.BACKUP_ADS_BANNER);
                break;
        }

        /*--Toolbar--*/

        Toolbar toolbar=findViewById(R.id.toolbar);

        // The lookup runs on the toolbar, not the whole layout, so the loop view must be a child
        // of the toolbar.
        loopBtn= toolbar.findViewById(R.id.loop);

        /*----------------------Navigation Drawer with Activity----*/

        fragmentManager=getSupportFragmentManager();

        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);

        pub_activity=MainActivity.this;



        // Shows the first screen. It has to come after fragmentManager is assigned, because
        // FragmentClass receives that field as its argument.
        FragmentClass.FragmentA(fragmentManager);



        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these calls
        // must stay after that line.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        loopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends any playback and releases the shared player, then stores a fresh idle
                // MediaPlayer so the field does not keep a released instance. Toggling loop
                // therefore always stops the current sound.
                if(RingtoneAdapter.mediaPlayer!=null) {
                    RingtoneAdapter.mediaPlayer.stop();
                    RingtoneAdapter.mediaPlayer.release();
                    RingtoneAdapter.mediaPlayer = new MediaPlayer();
                }
                // Flips the flag and swaps the icon: false becomes true with the yellow icon, and
                // true becomes false with the plain one.
                if(loop){
                    loopBtn.setImageResource(R.drawable.ic_baseline_loop_24);
                    loop=false;
                }else{loopBtn.setImageResource(R.drawable.ic_baseline_loop_yellow);
                loop=true;}

            }
        });

    }

    @Override
    protected void onPause() {
        // Stops the shared player and cancels RingtoneAdapter.mCountDownTimer whenever the screen
        // leaves the foreground. That includes finish() from back, home or the exit item. The
        // player is stopped but not released, so the field keeps it.
        if(RingtoneAdapter.mediaPlayer !=null){
            RingtoneAdapter.mediaPlayer.stop();
            RingtoneAdapter.mCountDownTimer.cancel();
        }
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action, since super is not called: ActivityMenu is started,
        // this activity is finished, and only then is an interstitial requested.
        Intent intent = new Intent(MainActivity.this, ActivityMenu.class);
        safedkStartActivity(this, intent);
        finish();
        // The interstitial provider is chosen by SELECT_MAIN_ADS, and the backup code, both unit
        // ids and SettingsAlien.INTERVAL are passed on. The -NB codes call the same methods as
        // their plain forms, and a code with no case shows nothing.
        switch (SettingsAlien.SELECT_MAIN_ADS){
            case "UNITY":
                AliendroidIntertitial.ShowIntertitialUnity(this,SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                break;
            case "IRON":
                AliendroidIntertitial.ShowIntertitialIron(this,SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                break;
            case "MOPUB":
                AliendroidIntertitial.ShowIntertitialMopub(this,SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                break;
            case "ADMOB":
                AliendroidIntertitial.ShowIntertitialAdmob(this,SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL,
                        SettingsAlien.HIGH_PAYING_KEYWORD1,SettingsAlien.HIGH_PAYING_KEYWORD2,SettingsAlien.HIGH_PAYING_KEYWORD3,
                        SettingsAlien.HIGH_PAYING_KEYWORD4,SettingsAlien.HIGH_PAYING_KEYWORD5);
                break;
            case "FACEBOOK":
                AliendroidIntertitial.ShowIntertitialFAN(this,SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                break;
            case "STARTAPP":
                AliendroidIntertitial.ShowIntertitialSartApp(this,SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                break;
            case "APPLOVIN-M":
                AliendroidIntertitial.ShowIntertitialApplovinMax(this,SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                break;
            case "APPLOVIN-M-NB":
                AliendroidIntertitial.ShowIntertitialApplovinMax(this,SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                break;
            case "APPLOVIN-D":
                AliendroidIntertitial.ShowIntertitialApplovinDis(this,SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                break;
            case "APPLOVIN-D-NB":
                AliendroidIntertitial.ShowIntertitialApplovinDis(this,SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                break;
            case "GOOGLE-ADS":
                AliendroidIntertitial.ShowIntertitialGoogleAds(this,SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                break;
        }

    }

    /*-----------------Navigation Drawer code--------*/

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each screen item first stops the playing sound so it does not carry into the new
        // fragment, then asks FragmentClass to show its screen.
        switch (item.getItemId()){
            case R.id.nav_a:

                MediaPlayerCheck();
                FragmentClass.FragmentA(fragmentManager);
                break;
            case R.id.nav_b:

                MediaPlayerCheck();
                FragmentClass.FragmentB(fragmentManager);
                break;
            case R.id.nav_c:

                MediaPlayerCheck();
                FragmentClass.FragmentC(fragmentManager);

                break;
            case R.id.nav_fav:

                MediaPlayerCheck();
                FragmentClass.FragmentFavorite(fragmentManager);
                break;
            case R.id.nav_share:

                // Shares the app's store listing as plain text through a chooser titled with
                // share_intent_title; the address is built from the running package name.
                Intent share = new Intent(Intent.ACTION_SEND);

                share.setType("text/plain");

                String shareBody = "https://play.google.com/store/apps/details?id="+getPackageName();

                share.putExtra(Intent.EXTRA_TEXT, shareBody);

                safedkStartActivity(this,
                        Intent.createChooser(share, getResources().getString(R.string.share_intent_title) ));

                // Here playback is stopped after the chooser is launched, while the other items
                // stop it first.
                MediaPlayerCheck();
                break;

            case R.id.nav_policy:

                MediaPlayerCheck();
                // Opens MyConstants.POLICY in whichever app handles a VIEW intent for that
                // address.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MyConstants.POLICY));
                safedkStartActivity(this, browserIntent);
                break;

            case R.id.nav_exit:
                // Exit does not call MediaPlayerCheck; the player is still stopped in onPause.
                finish();
                break;
            case R.id.nav_rate:

                MediaPlayerCheck();
                // Opens the same store address that the share item sends.
                Intent browserIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
                safedkStartActivity(this, browserIntent2);
                break;
        }

        // Runs for every item, exit included, so the drawer always closes; returning true shows
        // the item as selected.
        DrawerLayout drawerLayout=  findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /*===========================================-Request Permission-===============================*/

    public void CheckPermission(Activity activity){

        // The order matters: indexes 0 to 2 are read in the check below, and the whole array is
        // passed to the request.
        String[] permissions = new String[]{
                WRITE_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE,
                WRITE_SETTINGS
        };


        // If a storage permission is missing, all three are requested with code 21, the code
        // onRequestPermissionsResult handles. Write settings counts only before Android 6: from
        // then on it is a special permission that a runtime request never grants.
        if(ActivityCompat.checkSelfPermission(activity,permissions[0])!=PackageManager.PERMISSION_GRANTED||
                ActivityCompat.checkSelfPermission(activity,permissions[1])!=PackageManager.PERMISSION_GRANTED||
                (Build.VERSION.SDK_INT<Build.VERSION_CODES.M&&
                ActivityCompat.checkSelfPermission(activity,permissions[2])!=PackageManager.PERMISSION_GRANTED)){

            // The request is made through the shared activity, not the one checked above
            AppMet.PermissionCheck(pub_activity, permissions,21);



        }

    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode){

            case 21:
                // Only code 21, which CheckPermission sends, is handled. The outcome is judged by
                // the first result alone. An empty result array, as a cancelled request gives,
                // shows the request_error toast just like a denial.
                if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){

                }else {
                    Toast.makeText(this, getResources().getString(R.string.request_error), Toast.LENGTH_SHORT).show();
                }
                break;

        }

        // Passed on to super after handling, so the base class still gets every result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * Stops the shared player only while it is playing. It is neither released nor replaced, so
     * the field keeps the same instance; being static, this can be called without an activity.
     */
    public static void MediaPlayerCheck(){
        if(RingtoneAdapter.mediaPlayer!=null&&RingtoneAdapter.mediaPlayer.isPlaying()){
            RingtoneAdapter.mediaPlayer.stop();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in onCreate arrives as android.R.id.home and is handled like back:
        // start ActivityMenu, finish, then request the interstitial.
        if (id == android.R.id.home) {
            Intent intent = new Intent(MainActivity.this, ActivityMenu.class);
            safedkStartActivity(this, intent);
            finish();
            switch (SettingsAlien.SELECT_MAIN_ADS){
                case "UNITY":
                    AliendroidIntertitial.ShowIntertitialUnity(this,SettingsAlien.SELECT_BACKUP_ADS,
                            SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                    break;
                case "IRON":
                    AliendroidIntertitial.ShowIntertitialIron(this,SettingsAlien.SELECT_BACKUP_ADS,
                            SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                    break;
                case "MOPUB":
                    AliendroidIntertitial.ShowIntertitialMopub(this,SettingsAlien.SELECT_BACKUP_ADS,
                            SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                    break;
                case "ADMOB":
                    AliendroidIntertitial.ShowIntertitialAdmob(this,SettingsAlien.SELECT_BACKUP_ADS,
                            SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL,
                            SettingsAlien.HIGH_PAYING_KEYWORD1,SettingsAlien.HIGH_PAYING_KEYWORD2,SettingsAlien.HIGH_PAYING_KEYWORD3,
                            SettingsAlien.HIGH_PAYING_KEYWORD4,SettingsAlien.HIGH_PAYING_KEYWORD5);
                    break;
                case "FACEBOOK":
                    AliendroidIntertitial.ShowIntertitialFAN(this,SettingsAlien.SELECT_BACKUP_ADS,
                            SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                    break;
                case "STARTAPP":
                    AliendroidIntertitial.ShowIntertitialSartApp(this,SettingsAlien.SELECT_BACKUP_ADS,
                            SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                    break;
                case "APPLOVIN-M":
                    AliendroidIntertitial.ShowIntertitialApplovinMax(this,SettingsAlien.SELECT_BACKUP_ADS,
                            SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                    break;
                case "APPLOVIN-M-NB":
                    AliendroidIntertitial.ShowIntertitialApplovinMax(this,SettingsAlien.SELECT_BACKUP_ADS,
                            SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                    break;
                case "APPLOVIN-D":
                    AliendroidIntertitial.ShowIntertitialApplovinDis(this,SettingsAlien.SELECT_BACKUP_ADS,
                            SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                    break;
                case "APPLOVIN-D-NB":
                    AliendroidIntertitial.ShowIntertitialApplovinDis(this,SettingsAlien.SELECT_BACKUP_ADS,
                            SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                    break;
                case "GOOGLE-ADS":
                    AliendroidIntertitial.ShowIntertitialGoogleAds(this,SettingsAlien.SELECT_BACKUP_ADS,
                            SettingsAlien.MAIN_ADS_INTERTITIAL,SettingsAlien.BACKUP_ADS_INTERTITIAL,SettingsAlien.INTERVAL);
                    break;
            }
        }

        // Every item, home included, still goes to super, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    // Logs the call and starts the activity, ignoring a null intent
    public static void safedkStartActivity(MainActivity activity, Intent intent) {
        // The log line is written on every call, even when the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/selleria/shipsounds/MainActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }


}

/*
 * Static helpers for user identity and images in the app's screens. isOnline and
 * getOrCreateUserUuid read session and preference state; loadAvatar and setCategoryImage choose
 * bundled drawables by string key, while loadAvatar's non-preset path and loadCountryFlag fetch
 * remote images through Picasso. avatarKeyFromResId turns a chosen view id into the same p1 to p21
 * keys that loadAvatar reads back, and createLocalUserResult copies the session user's profile
 * into a new result entry.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.UUID;

import ma.mbo.letters.R;

import ma.mbo.letters.model.User;
import ma.mbo.letters.model.UserResult;

public class UserHelper
{

    /**
     * Returns true only when an AuthToken instance exists and is not offline. A missing instance
     * counts as offline.
     */
    public static boolean isOnline() {
        AuthToken token = AuthToken.getCurrent();
        if (token != null && !token.isOffline())
            return true;
        else
            return false;
    }

    // Returns the locally generated unique ID of the user, creating and storing it on first use.
    public static String getOrCreateUserUuid() {
        // A missing key returns the empty default, which the check below treats like a null stored
        // value, so either case writes a new random UUID; later calls return the stored one
        // unchanged.
        String id = Prefs.getString("user_uuid", "");
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            Prefs.putString("user_uuid", id);
        }
        return id;
    }

    public static void loadAvatar(String photoData, ImageView image, boolean preset) {
        if (preset) {
            int id;
            // A switch on a String throws NullPointerException when photoData is null. The default
            // label shares p1's branch, so any unrecognised key, such as p22, shows the p1
            // drawable.
            switch (photoData) {
                default:
                case "p1":
                    id = R.drawable.p1;
                    break;
                case "p2":
                    id = R.drawable.p2;
                    break;
                case "p3":
                    id = R.drawable.p3;
                    break;
                case "p4":
                    id = R.drawable.p4;
                    break;
                case "p5":
                    id = R.drawable.p5;
                    break;
                case "p6":
                    id = R.drawable.p6;
                    break;
                case "p7":
                    id = R.drawable.p7;
                    break;
                case "p8":
                    id = R.drawable.p8;
                    break;
                case "p9":
                    id = R.drawable.p9;
                    break;
                case "p10":
                    id = R.drawable.p10;
                    break;
                case "p11":
                    id = R.drawable.p11;
                    break;
                case "p12":
                    id = R.drawable.p12;
                    break;
                case "p13":
                    id = R.drawable.p13;
                    break;
                case "p14":
                    id = R.drawable.p14;
                    break;
                case "p15":
                    id = R.drawable.p15;
                    break;
                case "p16":
                    id = R.drawable.p16;
                    break;
                case "p17":
                    id = R.drawable.p17;
                    break;
                case "p18":
                    id = R.drawable.p18;
                    break;
                case "p19":
                    id = R.drawable.p19;
                    break;
                case "p20":
                    id = R.drawable.p20;
                    break;
                case "p21":
                    id = R.drawable.p21;
                    break;
            }
            // The bundled drawable is set directly on the view, with no network load.
            image.setImageResource(id);
        } else {
            // Otherwise photoData is placed into the path of a remote profile-picture URL; Picasso
            // loads it asynchronously into the view, and no callback is attached.
            String url = "https://graph.facebook.com/" + photoData  + "/picture?type=normal";
            Picasso.get().load(url).into(image, null);
        }
    }

    public static void loadCountryFlag(String countryData, ImageView image, boolean show) {
        if (show) {
            // The view is shown only when requested; hiding uses GONE, so the view also gives up
            // its layout space and no image is loaded.
            image.setVisibility(View.VISIBLE);
            String url = "https://www.countryflags.io/"+countryData+"/shiny/64.png";
            Picasso.get().load(url).into(image, null);
        } else {
            image.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the local player's result entry. Per-round counters start at 0 and ready is true;
     * profile stats are copied from the session user. CurrentSession.instance.user must be set.
     */
    public static UserResult createLocalUserResult() {
        // The session user is read once; a null user fails at the first getter call, before any
        // value is set on the new entry.
        User user = CurrentSession.instance.user;
        UserResult userResult = new UserResult();
        userResult.setUserId(user.getUid());
        userResult.setResult(0);
        userResult.setRoomScore(0);
        userResult.setNumberOfResults(0);
        userResult.setReady(true);
        userResult.setAccumulatedPoints(user.getAccumulatedPoints());
        userResult.setAccumulateScore(user.getAccumulateScore());
        userResult.setCountryFlag(user.getCountryFlag());
        userResult.setDisplayName(user.getDisplayName());
        userResult.setLevel(user.getLevel());
        userResult.setPhoto(user.getPhoto());
        userResult.setPlayedCout(user.getPlayedCout());
        userResult.setWinCount(user.getWinCount());
        userResult.setWinStreak(user.getWinStreak());
        userResult.setWinStreakMax(user.getWinStreakMax());
        userResult.setAnonym(user.isAnonymose());
        return userResult;
    }

    public static void setCategoryImage(String category, ImageView image) {
        // Unknown categories fall to the empty default and leave the view's current image as it
        // was; a null category throws NullPointerException from the string switch.
        switch (category) {
            case "animal":
                image.setImageResource(R.drawable.animal);
                break;
            case "boy":
                image.setImageResource(R.drawable.boy);
                break;
            case "city":
                image.setImageResource(R.drawable.city);
                break;
            case "color":
                image.setImageResource(R.drawable.color);
                break;
            case "country":
                image.setImageResource(R.drawable.country);
                break;
            case "fruits":
                image.setImageResource(R.drawable.fruits);
                break;
            case "girl":
                image.setImageResource(R.drawable.girl);
                break;
            case "job":
                image.setImageResource(R.drawable.job);
                break;
            case "sport":
                image.setImageResource(R.drawable.sport);
                break;
            case "thing":
                image.setImageResource(R.drawable.thing);
                break;
            case "vegetables":
                image.setImageResource(R.drawable.vegetables);
                break;
            default:
                break;
        }
    }

    public static String avatarKeyFromResId(int id) {
        // Inverse of loadAvatar's preset branch, but keyed by view ids in R.id rather than by
        // drawables. Any id without its own case returns p1 through the default label, so the
        // result is always one of p1 to p21. Example: R.id.p7 gives p7, which loadAvatar then
        // shows as R.drawable.p7.
        switch (id) {
            default:
                return "p1";
            case R.id.p2:
                return "p2";
            case R.id.p3:
                return "p3";
            case R.id.p4:
                return "p4";
            case R.id.p5:
                return "p5";
            case R.id.p6:
                return "p6";
            case R.id.p7:
                return "p7";
            case R.id.p8:
                return "p8";
            case R.id.p9:
                return "p9";
            case R.id.p10:
                return "p10";
            case R.id.p11:
                return "p11";
            case R.id.p12:
                return "p12";
            case R.id.p13:
                return "p13";
            case R.id.p14:
                return "p14";
            case R.id.p15:
                return "p15";
            case R.id.p16:
                return "p16";
            case R.id.p17:
                return "p17";
            case R.id.p18:
                return "p18";
            case R.id.p19:
                return "p19";
            case R.id.p20:
                return "p20";
            case R.id.p21:
                return "p21";
        }
    }

}

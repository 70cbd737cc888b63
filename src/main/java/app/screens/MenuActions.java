/*
 * Runs one of three menu actions for a MenuActivity when invoked with no arguments, chosen by
 * type, and returns Unit. Type 0 opens this app's store listing, preferring the store app and
 * otherwise opening the listing as a web address. Type 1 opens a share chooser with a listing link
 * as plain text. Any other type opens the page whose address comes from the url string resource.
 * The type-0 and default branches catch failures to start the activity.
 */
package app.screens;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.bravilin.engine.R;
import com.bravilin.engine.pages.MenuActivity;
import kotlin.Unit;
import app.functions.AdCallback;
import app.functions.AdBase;

public final class MenuActions extends AdBase implements AdCallback {
    public final int type;
    public final MenuActivity activity;

    public MenuActions(MenuActivity menuActivity, int i) {
        // The 0 matches invoke, which takes no arguments.
        super(0);
        this.type = i;
        this.activity = menuActivity;
    }

    @Override // functions.AdCallback
    public final Object invoke() {
        // Every branch calls runAction, which does its own switch on type.
        switch (this.type) {
            case 0:
                runAction();
                break;
            case 1:
                runAction();
                break;
            default:
                runAction();
                break;
        }
        return Unit.INSTANCE;
    }

    public final void runAction() {
        switch (this.type) {
            case 0:
                Activity context = this.activity.getContext();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Appending the package name makes the link point to this app's own listing.
                    // setPackage limits the intent to the store app package.
                    intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
                    intent.setPackage("com.android.vending");
                    // A null result means no activity in that package can handle the intent. The
                    // else branch then opens the listing as a web address and ignores any failure.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    } else {
                        String url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                        try {
                            Intent intent2 = new Intent("android.intent.action.VIEW");
                            intent2.setData(Uri.parse(url));
                            context.startActivity(intent2);
                        } catch (Exception unused) {
                        }
                    }
                } catch (ActivityNotFoundException unused2) {
                }
                break;
            case 1:
                Activity context2 = this.activity.getContext();
                Intent intent3 = new Intent("android.intent.action.SEND");
                intent3.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + context2.getPackageName());
                intent3.setType("text/plain");
                // Wrapped in a chooser titled Share, so the user picks the target app each time.
                context2.startActivity(Intent.createChooser(intent3, "Share"));
                break;
            default:
                Activity context3 = this.activity.getContext();
                // Read from resources on each call, so the page opened follows the resource value
                // alone.
                String pageUrl = this.activity.getString(R.string.url);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pageUrl, "getString(...)");
                try {
                    Intent intent4 = new Intent("android.intent.action.VIEW");
                    intent4.setData(Uri.parse(pageUrl));
                    context3.startActivity(intent4);
                } catch (Exception unused3) {
                }
                break;
        }
    }
}

// Stand-in for the LeanCloud SDK's GetCallback: receives the first row of a query. Not the real SDK.
package com.avos.avoscloud;

public abstract class GetCallback<T extends AVObject> {
    public abstract void done(T object, AVException e);
}

// Stand-in for the Qiyu customer-service SDK's com.qiyukf.unicorn.api.UnicornImageLoader. Chat is not
// rebuilt and shows no pictures, so nothing asks the loader for one.
package com.qiyukf.unicorn.api;

public interface UnicornImageLoader {
}

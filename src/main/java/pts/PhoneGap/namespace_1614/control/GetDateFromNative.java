/*
 * Reads a file from the app's assets into a string, in 2000-char chunks, using the platform
 * default charset. A null uri or an IOException, such as a missing asset, gives null, and the
 * exception is only printed.
 */
package pts.PhoneGap.namespace_1614.control;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GetDateFromNative {

	private Context mContext;

	public GetDateFromNative(Context context) {
		mContext = context;
	}

	public String obtainData(String uri) {
		String result = null;
		try {
			if (uri != null) {
				InputStream inputStream = mContext.getResources().getAssets()
						.open(uri);
				StringBuffer stringBuffer = new StringBuffer();
				InputStreamReader reader = new InputStreamReader(inputStream);
				char[] b = new char[2000];
				while (true) {
					int n = reader.read(b);
					// An empty asset yields an empty string.
					if (n == -1) {
						result = stringBuffer.toString();
						break;
					}
					stringBuffer.append(b, 0, n);
				}

				inputStream.close();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;

	}

}

/*
 * Sends a GET or a POST to a URL and returns the whole response body as a string, or null when the
 * status is not 200. Both methods read the body the same way, in 2000-char chunks decoded with the
 * platform default charset. Any IOException reaches the caller.
 */
package pts.PhoneGap.namespace_1614.control;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetDateFromHttp {

	@SuppressWarnings("deprecation")
	public String obtainData(String serURL) throws IOException {
		String result = null;
		URL dataurl = new URL(serURL);
		if (dataurl != null) {
			HttpURLConnection httpURLConnection = (HttpURLConnection) dataurl
					.openConnection();
			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setDoInput(true);

			httpURLConnection.connect();

			// Any other status, including other 2xx codes, returns null without reading the body.
			if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream inputStream = httpURLConnection.getInputStream();

				StringBuffer stringBuffer = new StringBuffer();
				InputStreamReader reader = new InputStreamReader(inputStream);
				char[] b = new char[2000];
				while (true) {
					// Reads in 2000-char chunks until -1, decoded as one stream with the platform
					// default charset, so a character split between two reads stays whole.
					int n = reader.read(b);
					if (n == -1) {
						result = stringBuffer.toString();
						break;
					}
					stringBuffer.append(b, 0, n);
				}

				inputStream.close();

			}
			httpURLConnection.disconnect();
		}

		return result;

	}

	@SuppressWarnings({ "finally", "deprecation" })
	public String obtainDataForPost(String serURL,String data) throws IOException {
		String result = null;
		URL dataurl = new URL(serURL);
		InputStream inputStream=null;
		OutputStreamWriter outputStreamWriter=null;
		if (dataurl != null) {
			HttpURLConnection httpURLConnection = (HttpURLConnection) dataurl
					.openConnection();
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(true);

			httpURLConnection.connect();

			// The data is written as given, encoded with the platform default charset, and no
			// Content-Type header is set here.
			outputStreamWriter = new OutputStreamWriter(
					httpURLConnection.getOutputStream());
			outputStreamWriter.write(data);
			outputStreamWriter.flush();

			// Reading the response code completes the request, so the body has to be written and
			// flushed before this line.
			if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				inputStream = httpURLConnection.getInputStream();

				StringBuffer stringBuffer = new StringBuffer();
				InputStreamReader reader = new InputStreamReader(inputStream);
				char[] b = new char[2000];
				while (true) {
					// An empty body gives an empty string, not null.
					int n = reader.read(b);
					if (n == -1) {
						result = stringBuffer.toString();
						break;
					}
					stringBuffer.append(b, 0, n);
				}

				
			}
			
			// inputStream stays null unless the status was 200.
			if (inputStream != null) {
				inputStream.close();
			}
			outputStreamWriter.close();
			httpURLConnection.disconnect();
		}

		return result;

	}
	
}

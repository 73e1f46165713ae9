/*
 * Parses an XML asset from the shared AssetManager into a DOM Document.
 */
package com.melverio.game.util;

import com.melverio.game.global.GlobalSession;

import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class XMLUtil {

	// parses an asset; external DTDs (the plist DOCTYPE) are not fetched
	public static Document openDocument(String assetPath) throws Exception {
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		// Every external entity resolves to empty input, so parsing fetches nothing outside the
		// asset.
		builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
		InputStream in = GlobalSession.getAssetMgr().open(assetPath);
		try {
			return builder.parse(in);
		} finally {
			// The asset stream is closed whether parsing succeeds or throws.
			in.close();
		}
	}
}

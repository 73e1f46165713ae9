/*
 * Parses sprite-sheet property-list XML and keeps every frame's rectangle, trim offset and
 * original size in one map keyed by frame name. initPlistInfos builds the paths and calls
 * parseConf. parseConf reads the sheet size from the first nested dict under the root's first dict
 * and the frames from the second. All frames of one sheet share one ImageInfo, so load state and
 * texture id are kept per sheet.
 */
package com.melverio.game.opengl;

import com.melverio.game.util.XMLUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class PlistCache {

	//******************
	//		static
	//******************
	public static PlistCache INSTANCE = new PlistCache();
	
	public static class PlistItemInfo{
		public ImageInfo imageInfo;
		
		public String itemName;
		public int x;
		public int y;
		public int width;
		public int height;
		public float offsetX;
		public float offsetY;
		public int originalWidth;
		public int originalHeight;
	}
	
	public static class ImageInfo{
		public int textureId;
		public int resolutionId;
		public int folderId;
		public int totalWidth;
		public int totalHeight;
		public String fileFullPath;
		public boolean isLoaded;
	}
	
	//******************
	//		Fields
	//******************
	
	private HashMap<String, PlistItemInfo> _Itemcache = new HashMap<String, PlistItemInfo>();
	
	private PlistCache(){}
	
	/**
	 * Returns direct element children only, in document order; a null tag matches every element.
	 */
	private ArrayList<Element> findElement(Element node, String tag){
		ArrayList<Element> nodes = new ArrayList<Element>();
		NodeList childs = node.getChildNodes();
		int len = childs.getLength();
		for(int i = 0; i < len; i ++){
			Node child = childs.item(i);
			if(child instanceof Element){
				Element element = (Element)child;
				if(tag == null || tag.equals(element.getTagName())){
					nodes.add((Element)child);
				}	
			}
		}
		return nodes;
	}
	
	private ImageInfo getImageInfo(Element root){
		ImageInfo info = new ImageInfo();
		
		ArrayList<Element> elements = findElement(root, null);
		
		//order by h w, w h
		String firstKey = getTextData(elements.get(0));
		String widthText = "";
		String heightText = "";
		if(firstKey.equals("width")){
			widthText = getTextData(elements.get(1));
			heightText =  getTextData(elements.get(3));
		}
		else{
			widthText = getTextData(elements.get(3));
			heightText =  getTextData(elements.get(1));
		}
		
		info.totalWidth = Integer.parseInt(widthText);
		info.totalHeight = Integer.parseInt(heightText);
		
		return info;
	}
	
	/**
	 * Joins the trimmed text of all Text children, CDATA included; an element with none yields an
	 * empty string.
	 */
	private String getTextData(Element element){
		String data = "";
		NodeList childs = element.getChildNodes();
		int len = childs.getLength();
		for(int i = 0; i < len; i ++){
			Node child = childs.item(i);
			if(child instanceof Text){
				Text text = (Text)child;
				data += text.getData().trim();
			}
		}
		return data;
	}
	
	private void parseConf(String confPath, String imageFullPath, int resolution, int folderId){
		try{
			Document doc = XMLUtil.openDocument(confPath);
			Element dict = doc.getDocumentElement();
			ArrayList<Element> nodes = findElement(dict, "dict");
			dict = nodes.get(0);
			
			nodes = findElement(dict, "dict");
			ImageInfo imageInfo = getImageInfo(nodes.get(0));
			imageInfo.fileFullPath = imageFullPath;
			imageInfo.resolutionId = resolution;
			imageInfo.folderId = folderId;
			parseItemInfo(nodes.get(1), imageInfo);
		}
		catch(Exception e){
			// Any read or parse failure is rethrown as an unchecked Error.
			throw new Error(e);
		}
	}
	
	private void parseItemInfo(Element items, ImageInfo imageInfo){
		ArrayList<Element> nodes = findElement(items, null);
		int len = nodes.size();
		
		// Frames come as name/dict pairs, so i steps by 2. Inside each dict only the values at odd
		// positions are read, in the fixed order x, y, width, height, offsetX, offsetY,
		// originalWidth, originalHeight. Key names are not checked, so each dict must list exactly
		// that order.
		for(int i = 0; i < len; i += 2){
			PlistItemInfo info = new PlistItemInfo();
			info.imageInfo = imageInfo;
			
			info.itemName = getTextData(nodes.get(i));
			ArrayList<Element> data = findElement(nodes.get(i + 1), null);
			
			info.x = Integer.parseInt(getTextData(data.get(1)));
			info.y = Integer.parseInt(getTextData(data.get(3)));
			info.width = Integer.parseInt(getTextData(data.get(5)));
			info.height = Integer.parseInt(getTextData(data.get(7)));
			
			info.offsetX = Float.parseFloat(getTextData(data.get(9)));
			info.offsetY = Float.parseFloat(getTextData(data.get(11)));
			
			info.originalWidth = Integer.parseInt(getTextData(data.get(13)));
			info.originalHeight = Integer.parseInt(getTextData(data.get(15)));
			
			// A frame name seen again, from this sheet or another, replaces the earlier entry.
			_Itemcache.put(info.itemName, info);
		}
	}
	
	public PlistItemInfo get(String itemName){
		return _Itemcache.get(itemName);
	}
	
	public void initPlistInfos(AbstractGLTextures textures, int resolution, int folderId, String iamge, String conf){

		// Both paths come from the same folder, and both files are looked up under its plist/
		// subfolder.
		String confPath = textures.getFolder(resolution, folderId);
		String imagePath = textures.getFolder(resolution, folderId);

		String imageFullPath = imagePath + "plist/" + iamge;
		conf = confPath + "plist/" + conf;
		
		parseConf(conf, imageFullPath, resolution, folderId);
	}
}

/*
 * Ordered draw layers from background up to top. init binds each layer to a scene2d Group, names
 * it, sets touchability and, when sorting is on, builds a comparator ordering actors by the
 * LayerData index in their user object. Sorting is on by default only for sprite; setLayerIsSort
 * turns it on or off and replaces or clears the comparator. getLay maps the GameConstant layer
 * codes to values; max has no code, and an unmatched index returns null.
 */
package com.belreno.util;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.belreno.pak.GameConstant;

import java.util.Comparator;

public enum GameLayer implements GameConstant{
	
		bottom("bottom",Touchable.enabled,false),  //最底层，背景层
		map("map",Touchable.enabled,false),//地图层
		sprite("sprite",Touchable.enabled,true),//人物层
		ui("ui",Touchable.enabled,false),        //UI层
		top("top",Touchable.enabled,false),
		max("max",Touchable.enabled,false);

		
		private String name;
		private Group group;
		private Touchable touchable;
		private boolean isSort;//是否排序
		private Comparator comparator;
		public static GameLayer getLay(int index){
			GameLayer lay=null;
			switch(index){
			case layer0_bottom:lay=bottom;break;//最底层，背景层
			case layer1_map:lay=map;break;//地图层
			case layer2_sprite:lay=sprite;break;//人物层
			case layer3_ui:lay=ui;break;        //UI层
			case layer4_top:lay=top;break;
			}
			return lay;
		}
		public static void setLayerIsSort(GameLayer lay,boolean is){
			System.out.println("设置"+lay.getName()+"图层排序"+is);
			lay.setIsSort(is);
			Comparator<Actor> comparator=new Comparator<Actor>() {
				public int compare(Actor c1, Actor c2) {
					// Casts each actor's user object to LayerData, so an actor without one fails
					// here; a lower index sorts first.
					return (((LayerData) c1.getUserObject()).getLayIndex()<((LayerData) c2.getUserObject()).getLayIndex() ? -1 :
						((LayerData) c1.getUserObject()).getLayIndex()>((LayerData) c2.getUserObject()).getLayIndex() ? 1 : 0);
					}
			};
			// Turning sorting off leaves getComparator returning null.
			lay.comparator = is ? comparator : null;
		}
		
		private void createComparator() {
			System.out.println("创建比较器");
			Comparator<Actor> comparator=new Comparator<Actor>() {
				public int compare(Actor c1, Actor c2) {
					return (((LayerData) c1.getUserObject()).getLayIndex()<((LayerData) c2.getUserObject()).getLayIndex() ? -1 :
						((LayerData) c1.getUserObject()).getLayIndex()>((LayerData) c2.getUserObject()).getLayIndex() ? 1 : 0);
				}
		};
		   // Every listed layer does the same thing; max falls to default and never gets a
		   // comparator from init, even with sorting on.
		   switch(this){
			   case bottom:
					if(getIsSort()){this.comparator = comparator;}
					   break;
			
			   case map:
					if(getIsSort()){this.comparator = comparator;}
					   break;
			
			   case sprite:
					if(getIsSort()){this.comparator = comparator;}
					   break;
			
			   case ui:
					if(getIsSort()){this.comparator = comparator;}
					   break;

			   case top:
						if(getIsSort()){this.comparator = comparator;}
						   break;
						   
			   default:break;
		       
		   }
	}
	private void setIsSort(boolean is){
		this.isSort=is;
	}
	private boolean getIsSort(){
		return this.isSort;
	}
	GameLayer(String name,Touchable touchable,boolean isSrot){
		this.name=name;
		this.touchable=touchable;
		this.isSort=isSrot;
	}
	public void init(Group group){
		// getGroup stays null until init has run for this layer.
		this.group=group;
		group.setName(name);
		group.setTouchable(touchable);
		createComparator();
	}
	public Touchable getTouchable() {
		return touchable;
	}
	public String getName() {
		return name;
	}
	public Group getGroup() {
		return group;
	}
	public Comparator getComparator(){
		return comparator;
	}
	

}

/*
 * Gives the message and its builder one interface for reading fields reflectively; it adds no
 * accessors of its own beyond those MessageOrBuilder already declares.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;

public interface SplitBarWidget$SplitBarItemOrBuilder extends
  MessageOrBuilder {

    java.lang.String getInitializationErrorString();

    boolean isInitialized();

    List<String> findInitializationErrors();

    
    Descriptors.Descriptor getDescriptorForType();

    
    /**
     * Holds only fields that are set, and a repeated field only when it has at least one element,
     * so a message with nothing set gives an empty map.
     */
    java.util.Map<Descriptors.FieldDescriptor, Object> getAllFields();

    
    boolean hasOneof(
      Descriptors.OneofDescriptor oneofDescriptor);

    
    Descriptors.FieldDescriptor getOneofFieldDescriptor(
      Descriptors.OneofDescriptor oneofDescriptor);

    
    boolean hasField(
      Descriptors.FieldDescriptor fieldDescriptor);

    
    Object getField(
      Descriptors.FieldDescriptor fieldDescriptor);

    
    int getRepeatedFieldCount(
      Descriptors.FieldDescriptor fieldDescriptor);

    
    Object getRepeatedField(
      Descriptors.FieldDescriptor fieldDescriptor, int i);

    
    UnknownFieldSet getUnknownFields();

    
    Message getDefaultInstanceForType();

}

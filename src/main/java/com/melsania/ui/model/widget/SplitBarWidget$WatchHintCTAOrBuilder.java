/*
 * Shared read-only contract for the message and its builder, letting code walk fields, oneofs and
 * unknown fields through protobuf descriptors instead of typed getters.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;

public interface SplitBarWidget$WatchHintCTAOrBuilder extends
  MessageOrBuilder {

    java.lang.String getInitializationErrorString();

    boolean isInitialized();

    List<String> findInitializationErrors();

    
    Descriptors.Descriptor getDescriptorForType();

    
    java.util.Map<Descriptors.FieldDescriptor, Object> getAllFields();

    
    /**
     * True when any field of the given oneof is set; protobuf allows at most one member of a oneof
     * to be set at a time.
     */
    boolean hasOneof(
      Descriptors.OneofDescriptor oneofDescriptor);

    
    /**
     * Null when none of the oneof's fields is set.
     */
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
